package com.dalbelio.doodlefarm_free.moregames.utils;

import java.util.Vector;

//DESC holds and controls hud elements

public class HudElements extends GraphicsContainer
	{
	final static int HEP_DEF_SCALE = 100;
	final static int HEP_ENABLED = 101;
	public final static int TEP_KILL_ME = RIP_KILLME;
	/**
	 * The HUD property ids continue on from RIP_KILLME, so TEP_KILL_ME and RIP_KILLME are the same
	 * id.
	 */
	public final static int TEP_HUD_ELEMENT_DLG_ID = RIP_KILLME + 1;
	public final static int TEP_HUD_ELEMENT_ID = RIP_KILLME + 2;
	final static int TEP_HUD_ELEMENT_TYPE = RIP_KILLME + 3;
	public final static int TEP_TYPE = RIP_KILLME + 4;
	
	MyGraphic GetElt(String id)
		{
		return GetFirstWithProperty(TEP_HUD_ELEMENT_ID, id);
		}
	
	boolean IsEnabled(MyGraphic pElt) {
		// Uses ==, so this works only because SetEnabled stores the interned literals "1" and "0".
		return "1".equals(pElt.GetPropertyRef(HEP_ENABLED));
	}
	
	void SetEnabled(MyGraphic pElt, boolean enabled) {
		String s = enabled ? "1" : "0";
		pElt.SetProperty(HEP_ENABLED, s, false);
	}
	
	void SetDefaultScale(MyGraphic pElt, float scale) {
		String v = ""+scale;
		pElt.SetProperty(HEP_DEF_SCALE, v, false);
	}
	
	float GetDefaultScale(MyGraphic pElt) {
		String v = pElt.GetPropertyRef(HEP_DEF_SCALE);
		// Throws NumberFormatException if the stored value is not a number.
		float f = Float.parseFloat(v);
		return f;
	}
	
	/** Add newly created MyGraphic to hud list
	 * @param name is a unique identifier. 
	 */
	public void AddHudElement(MyGraphic pElt, String name)
		{
		AddHudElement(pElt, name, "");
		}
	
	/** Add MyGraphic that belongs to a special dlg
	 * @param name is a unique identifier. 
	 * @param dlgId is the dlg this element belongs to.
	 */
	public void AddHudElement(MyGraphic pElt, String name, String dlgId)
		{
		// Default properties are set here; GetDefaultScale depends on HEP_DEF_SCALE being set to
		// "1".
		mGraphics.add(pElt);

		pElt.AddProperty(TEP_HUD_ELEMENT_ID, name);
		pElt.AddProperty(TEP_TYPE, "hud");
			// default enable value = "1"
		pElt.AddProperty(HEP_ENABLED, "1");
			// default scale = "1"
		pElt.AddProperty(HEP_DEF_SCALE, "1");
		pElt.AddProperty(TEP_HUD_ELEMENT_DLG_ID, dlgId);
		}

	/** Show/hide hudelement.
	 * The change is always applied instantly; the transition branch is unused.
	 */
	void ShowElement(MyGraphic pImage, boolean bShow, boolean bInstantly, float duration)
		{
		int withTransition=0;
		
		float scale = GetDefaultScale(pImage);
		if (bShow) {
			if(withTransition==0) {
				// withTransition is always 0, so only this instant branch runs and bInstantly and
				// duration have no effect.
				pImage.setScale(scale);
				pImage.setAlpha(255);
			} else {
				AlphaEffector aef = new AlphaEffector(new Range(0, duration), new Range(0, 255));
				pImage.cleanAddEffector(aef);
				
				ScaleEffector sef = new ScaleEffector(new Range(0, duration), new Range(0, scale), 2, null);
				pImage.addEffector(sef);
			}
		} else {		
			
			if(withTransition==0) {
				// Hiding sets both scale and alpha to 0.
				pImage.setScale(0);
				pImage.setAlpha(0);
			} else {
				AlphaEffector aef = new AlphaEffector(new Range(0, duration), new Range(pImage.getAlpha(), 0));
				pImage.cleanAddEffector(aef);
				
				ScaleEffector sef = new ScaleEffector(new Range(0, duration), new Range(pImage.getScaleX(), 0), 2, null);
				pImage.addEffector(sef);
			}
		}
		}
		
		
		/** Show hudelements with a special tag.
		 * @param name the element id to match.
		 * @param show true to show, false to hide
		 */
		public void ShowElements(String name, boolean show)
		{
		Vector<MyGraphic> hudElts = new Vector<MyGraphic>();
		
		// The name is matched with ==, so only a name that is the same String object as the one
		// stored when the element was added will match.
		GetGraphicsMarked(hudElts, TEP_HUD_ELEMENT_ID, name);
		int count = hudElts.size();

		for (int i=0; i<count; ++i)
			{
			MyGraphic pImage = hudElts.elementAt(i);
			
			ShowElement(pImage, show, false, 0.1f);
			}
		}
	@Override
	Vector<MyGraphic> GetListRef() {return mGraphics;}
	}
