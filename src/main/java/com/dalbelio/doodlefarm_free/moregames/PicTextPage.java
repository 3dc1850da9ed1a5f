/*
 * Page showing a screenshot in a border, with wrapped text below it. Load creates the three
 * graphics at fixed centers and records those centers as rest positions. MovePage gives each
 * graphic a move effector between two horizontal shifts of its rest position, and IsMoving stays
 * true until all three effectors finish. Load must run before MovePage or IsMoving, because the
 * graphics and positions are null until then.
 */
package com.dalbelio.doodlefarm_free.moregames;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.MoveEffector;
import com.dalbelio.doodlefarm_free.moregames.utils.MyGraphic;
import com.dalbelio.doodlefarm_free.moregames.utils.Range;
import com.dalbelio.doodlefarm_free.moregames.utils.RenderedImage;
import com.dalbelio.doodlefarm_free.moregames.utils.TexPool;
import com.dalbelio.doodlefarm_free.moregames.utils.WrappedText;
import com.dalbelio.doodlefarm_free.moregames.utils.modifiers.FullArc;
import com.dalbelio.doodlefarm_free.moregames.utils.ofColor;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

class PicTextPage extends GamePage
{
  public Sprite mPicImage;
  public FMyPoint mPicPos;
  public MyGraphic mPicBorder;
  public FMyPoint mPicBorderPos;
  public MyGraphic mPic = null;
  public WrappedText mTextGr = null;
  public String mText;
  public String mPicPath;
  public FMyPoint mTextPos;

  public PicTextPage(String picPath, String text)
  {
    mPicPath = picPath;
    mText = text;

    mPicImage = null;
  }

  public void Draw(GL10 gl)
  {
    if (mPic != null)
    {
      mPic.draw(gl);
    }
    if (mPicBorder != null)
    {
      mPicBorder.draw(gl);
    }
    if (mTextGr != null)
    {
      mTextGr.draw(gl);
    }
  }

  public void Update(float dt)
  {
    if (mPic != null)
    {
      mPic.update(dt);
    }
    if (mPicBorder != null)
    {
      mPicBorder.update(dt);
    }
    if (mTextGr != null)
    {
      mTextGr.update(dt);
    }
  }

  public void Load()
  {
    // The screenshot is read from the document path on each load, while the border comes from a
    // texture already in the shared pool under screenshot_border.
    mPicImage = MyGame.m_instance.getEngine().createSprite(MyGame.m_instance.getDocPath() + mPicPath);
    mPic = new RenderedImage(mPicImage);
    mPic.setCenter(new FMyPoint(162, 211));
    // Rest positions are taken after setCenter, so every slide starts and ends relative to the
    // same layout.
    mPicPos = mPic.getCenter();

    mPicBorder = new RenderedImage(TexPool.GetInstance().GetTexture("screenshot_border"));
    mPicBorder.setCenter(new FMyPoint(163, 211));
    mPicBorderPos = mPicBorder.getCenter();

    mTextGr = new WrappedText(MyGame.m_instance.fontSmall_, mText);
    // Text wraps inside this rectangle with 11-unit lines, and its center becomes the text's rest
    // position.
    mTextGr.SetRect(47.0f, 328.0f, 215.0f, 114.0f);
    mTextGr.SetLineHeight(11.0f);
    mTextGr.setColor(new ofColor(129.0f, 95.0f, 60.0f));
    mTextPos = mTextGr.getCenter();
  }

  public void Unload()
  {
  }

  public void MovePage(int startPosOffset, int endPosOffset)
  {
    FMyPoint sp1 = new FMyPoint();
    // Example: an outgoing page gets (0, -SCR_W), which moves the picture from x 162 to 162 -
    // SCR_W; y is unchanged.
    sp1.x = mPicPos.x + startPosOffset;
    sp1.y = mPicPos.y + 0;
    FMyPoint ep1 = new FMyPoint();
    ep1.x = mPicPos.x + endPosOffset;
    ep1.y = mPicPos.y + 0;

    // Each slide runs over the 0 to 1 range with a FullArc modifier, so all three parts share the
    // same timing and stay aligned.
    Range r = new Range(0.f, 1.f);
    FullArc m = new FullArc();
    MoveEffector me = new MoveEffector(r, sp1, ep1, m);
    mPic.cleanAddEffector(me);

    FMyPoint sp2 = new FMyPoint();
    sp2.x = mPicBorderPos.x + startPosOffset;
    sp2.y = mPicBorderPos.y + 0;
    FMyPoint ep2 = new FMyPoint();
    ep2.x = mPicBorderPos.x + endPosOffset;
    ep2.y = mPicBorderPos.y + 0;

    Range r2 = new Range(0.f, 1.f);
    FullArc m2 = new FullArc();
    MoveEffector me2 = new MoveEffector(r2, sp2, ep2, m2);
    mPicBorder.cleanAddEffector(me2);

    FMyPoint sp3 = new FMyPoint();
    sp3.x = mTextPos.x + startPosOffset;
    sp3.y = mTextPos.y + 0;
    FMyPoint ep3 = new FMyPoint();
    ep3.x = mTextPos.x + endPosOffset;
    ep3.y = mTextPos.y + 0;

    Range r3 = new Range(0.f, 1.f);
    FullArc m3 = new FullArc();
    MoveEffector me3 = new MoveEffector(r3, sp3, ep3, m3);
    mTextGr.cleanAddEffector(me3);
  }

  public boolean IsMoving()
  {
    // If any one part is still moving, the whole page counts as moving, which keeps the switch
    // open in Game.Update.
    if (!mPic.allEffectorsFinished())
    {
      return true;
    }

    if (!mPicBorder.allEffectorsFinished())
    {
      return true;
    }

    if (!mTextGr.allEffectorsFinished())
    {
      return true;
    }

    return false;
  }

  @Override
  public int getType()
  {
    // 0 marks a picture-and-text page; the base class returns -1.
    return 0;
  }
}
