/*
 * Page showing a trailer image with wrapped text below it, which hands its video path to a
 * WatchTrailerHandler when the image is clicked. Load builds both graphics and records their
 * centers. MovePage slides both by the same offsets, and IsMoving stays true until both effectors
 * finish.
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

public class VideoTextPage extends GamePage
{
  FMyPoint mVideoPicPos;
  FMyPoint mTextPos;
  MyGraphic mVideoPic = null;
  WrappedText mTextGr = null;
  public String mVideoPath;
  String mText;
  WatchTrailerHandler mHandler;

  public VideoTextPage(WatchTrailerHandler handler, String videoPath, String text)
  {
    mVideoPath = videoPath;
    mText = text;
    mHandler = handler;
  }

  public void Draw(GL10 gl)
  {
    if (mVideoPic != null)
    {
      mVideoPic.draw(gl);
    }
    if (mTextGr != null)
    {
      mTextGr.draw(gl);
    }
  }

  public void Update(float dt)
  {
    if (mVideoPic != null)
    {
      mVideoPic.update(dt);
    }
    if (mTextGr != null)
    {
      mTextGr.update(dt);
    }
  }

  public void Load()
  {
    // The image comes from a texture already in the shared pool under watch_trailer.
    mVideoPic = new RenderedImage(TexPool.GetInstance().GetTexture("watch_trailer"));
    mVideoPic.setCenter(new FMyPoint(162, 211));
    mVideoPicPos = mVideoPic.getCenter();

    mTextGr = new WrappedText(MyGame.m_instance.fontSmall_, mText);
    // The text box is wider than on PicTextPage, with 12-unit lines.
    mTextGr.SetRect(16.0f, 332.0f, 288.0f, 114.0f);
    mTextGr.SetLineHeight(12.0f);
    mTextGr.setColor(new ofColor(129.0f, 95.0f, 60.0f));
    mTextPos = mTextGr.getCenter();
  }

  public void MovePage(int startPosOffset, int endPosOffset)
  {
    // Both effectors use the same range and FullArc modifier, so the image and the text slide
    // together.
    MoveEffector me = new MoveEffector(new Range(0.f, 1.f), new FMyPoint(mVideoPicPos.x + startPosOffset, mVideoPicPos.y + 0), new FMyPoint(mVideoPicPos.x + endPosOffset, mVideoPicPos.y + 0), new FullArc());
    mVideoPic.cleanAddEffector(me);

    MoveEffector me2 = new MoveEffector(new Range(0.f, 1.f), new FMyPoint(mTextPos.x + startPosOffset, mTextPos.y + 0), new FMyPoint(mTextPos.x + endPosOffset, mTextPos.y + 0), new FullArc());
    mTextGr.cleanAddEffector(me2);

  }

  public boolean IsMoving()
  {
    if (!mVideoPic.allEffectorsFinished())
    {
      return true;
    }
    if (!mTextGr.allEffectorsFinished())
    {
      return true;
    }
    return false;
  }

  public boolean OnClick(int x, int y)
  {
    // Only a hit on the image counts: the handler gets the stored path, and true marks the click
    // as consumed. Load must have run first.
    if (mVideoPic.CheckClick(x, y))
    {
      mHandler.OnWatchTrailer(mVideoPath);
    }
    else
    {
      return false;
    }
    return true;
  }
}
