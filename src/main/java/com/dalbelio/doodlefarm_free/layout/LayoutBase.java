/*
 * Abstract base for one game screen, giving every hook a default so a subclass overrides only what
 * it needs; draw is the one method each screen must supply. Screens get setup and update lifecycle
 * calls, pointer events that report through a boolean, picking and rendered-element queries, and a
 * set of flags for the title and the toolbar chrome around the screen.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.rendered.RenderedElement;
import com.dalbelio.doodlefarm_free.rendered.RenderedGroup;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public abstract class LayoutBase {
	/**
	 * Layout id stored by SetPrevLayout; nothing in this class reads it back.
	 */
	public int mPrevLayout;

	public void setup(int aLayout) {

	}

	public void update() {

	}

	public abstract void draw(GL10 gl);

	public void DeActivate() {

	}

	/**
	 * Pointer hooks return false by default; the buy screens' click overrides return true to
	 * consume the tap.
	 */
	public boolean StartDrag(int x, int y) {
		return false;
	}

	public boolean Drag(int x, int y) {
		return false;
	}

	public boolean EndDrag(int x, int y) {
		return false;
	}

	public boolean click(int x, int y) {
		return false;
	}

	public boolean hover(int x, int y) {
		return false;
	}

	public RenderedElement PickElement(int x, int y) {
		return null;
	}

	public RenderedElement PickElement(int x, int y, int sz) {
		return null;
	}

	public void getRenderedGroups(Vector<RenderedGroup> arr) {

	}

	public void getRenderedElements(Vector<RenderedElement> arr) {

	}

	/**
	 * Default id is LAYOUT_NONE, and the buy screens return their own constants instead.
	 */
	public int getLayout() {
		return Layout.LAYOUT_NONE;
	}

	public String getTitle() {
		return "";
	}

	public boolean UseSmallFontForTitle() {
		return false;
	}

	/**
	 * Default chrome draws the background and shows the toolbar, with every optional toolbar
	 * button off.
	 */
	public boolean NeedDrawBg() {
		return true;
	}

	public boolean HasToolbar() {
		return true;
	}

	public boolean HasOnlyBackButton() {
		return false;
	}

	public boolean HasThanksButton() {
		return false;
	}

	public boolean HasExtrasButton() {
		return false;
	}

	public boolean HasCreditsButton() {
		return false;
	}

	public boolean HasNewsButton() {
		return false;
	}

	public boolean HasFeatureButton() {
		return false;
	}

	public boolean HasAlphaButton() {
		return false;
	}

	public boolean HasOptionsButton() {
		return false;
	}

	public boolean HasWikiButton() {
		return false;
	}

	public void SetPrevLayout(int aLayout) {
		mPrevLayout = aLayout;
	}
}
