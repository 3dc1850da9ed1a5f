/*
 * Simpler hint button: when the toolbar's mHintTimeout is exactly 0 it overlays the ready image,
 * otherwise it measures and draws the remaining time in white each frame, centred near the bottom.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

class HintButton extends ToolbarButton{
  Sprite mImageOn;
  HintButton(int aButton, int aNum){
    super(aButton, aNum);
  }
  void Load2(String file, String file2){
    super.Load(file);
    mImageOn = MyGame.getInstance().getEngine().createSprite(file2);
  }
  void Draw(GL10 gl){
    super.Draw(gl);
    if(MyGame.m_instance.m_toolbar.mHintTimeout == 0){
      mImageOn.onDraw(gl, x, y);
    }else{
      // Same conversion as Hint3Button: 750 gives 12 seconds and prints "0:12"; a negative timeout
      // also reaches this branch.
      int sec = MyGame.m_instance.m_toolbar.mHintTimeout / 60;
      int min = sec / 60;
      sec = sec % 60;
      String buf;
      if(sec >= 10)
        buf = min+":"+sec;
      else
        buf = min+":0"+sec;
      float sw = MyGame.m_instance.fontSmall.stringWidth(buf);
      MyGame.getInstance().fontSmall.setColor(0xFFFFFF);
      MyGame.getInstance().fontSmall.drawString(gl, buf, x + w / 2 - sw / 2 + 2, y+h-12);
    }
  }
}
