/*
 * Page made only of wrapped text; Load lays the text out and MovePage slides it horizontally. The
 * page counts as moving until the text's effector finishes.
 */
package com.dalbelio.doodlefarm_free.moregames;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.MoveEffector;
import com.dalbelio.doodlefarm_free.moregames.utils.Range;
import com.dalbelio.doodlefarm_free.moregames.utils.WrappedText;
import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.FullArc;
import com.dalbelio.doodlefarm_free.moregames.utils.ofColor;

import javax.microedition.khronos.opengles.GL10;

public class TextPage extends GamePage
{
  public WrappedText mTextGr = null;
  public String mText;
  FMyPoint mTextPos;

  public TextPage(String text)
  {
    mText = text;
  }

  public void Draw(GL10 gl)
  {
    if (mTextGr != null)
    {
      mTextGr.draw(gl);
    }
  }

  public void Update(float dt)
  {
    if (mTextGr != null)
    {
      mTextGr.update(dt);
    }
  }

  public void Load()
  {
    mTextGr = new WrappedText(MyGame.m_instance.fontSmall_ , mText);
    // The rectangle covers the page body with 11-unit lines, and its center is stored as the rest
    // position.
    mTextGr.SetRect(46.0f, 125.0f, 220.0f, 290.0f);
    mTextGr.SetLineHeight(11.0f);
    mTextGr.setColor(new ofColor(129.0f, 95.0f, 60.0f));
    mTextPos = mTextGr.getCenter();
  }

  public void Unload()
  {
  }

  public void MovePage(int startPosOffset, int endPosOffset)
  {
    FMyPoint sp2 = new FMyPoint();
    // Start and end are shifts of the rest position along x only; for example, MovePage(SCR_W, 0)
    // brings the text in from one screen width to the right.
    sp2.x = mTextPos.x + startPosOffset;
    sp2.y = mTextPos.y;
    FMyPoint ep2 = new FMyPoint();
    ep2.x = mTextPos.x + endPosOffset;
    ep2.y = mTextPos.y;

    Range r2 = new Range(0.f, 1.f);
    FullArc m2 = new FullArc();
    MoveEffector me2 = new MoveEffector(r2, sp2, ep2, m2);
    mTextGr.cleanAddEffector(me2);

  }

  public boolean IsMoving()
  {
    // Load must have run first, because mTextGr is null until then.
    if (!mTextGr.allEffectorsFinished())
    {
      return true;
    }
    return false;
  }
}
