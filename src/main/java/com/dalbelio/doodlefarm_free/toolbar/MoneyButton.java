/*
 * Toolbar button showing the player's money. Update counts the add and flicker timeouts down and
 * eases mMoneyCounter toward zero; Draw uses those values to blink or light mImageOn, overlay the
 * counter image and print mMoney minus the counter. Load2 must run before Draw to create both
 * extra sprites.
 */
package com.dalbelio.doodlefarm_free.toolbar;

import com.dalbelio.doodlefarm_free.MyGame;

import javax.microedition.khronos.opengles.GL10;

import org.daltania.engine.sprite.Sprite;

public class MoneyButton extends ToolbarButton{
    Sprite mImageCounter;
    Sprite mImageOn;
    float mMoneyAddTimeout;
    float mMoneyCounter;
    float mMoneyFlickerTimeout;
    MoneyButton(int aButton, int aNum){
      super(aButton, aNum);
      mMoneyAddTimeout = 0;
      mMoneyCounter = 0;
    }
    void Draw(GL10 gl){
      if(mMoneyFlickerTimeout > 0){
        // The flicker blinks on the parity of the remaining value in hundredths: 0.25 gives 25,
        // odd, so the image shows; 0.5 gives 50 and hides it.
        int d1 = (int) ((mMoneyFlickerTimeout) * 100);
        int d2 = d1 % 2;
        if(d2 > 0){
          mImageOn.onDraw(gl, x, y);
        }
      }else if((mMoneyAddTimeout > 0) || (MyGame.getInstance().mMoney == 0)){
        mImageOn.onDraw(gl, x, y);
      }
      super.Draw(gl);
      if(mMoneyCounter != 0){
        mImageCounter.onDraw(gl, x, y);
      }
      MyGame.getInstance().fontAuthor.setColor(255, 255, 255, 255);
      String buf = "";
      // With mMoney 500 and a counter of -100 this prints 600, so the shown total eases down to
      // the real one as Update shrinks the counter.
      buf += MyGame.getInstance().mMoney - (int)mMoneyCounter;


      float sw = MyGame.getInstance().fontAuthor.stringWidth(buf);
      MyGame.getInstance().fontAuthor.drawString(gl, buf, x + (w/2) - (sw/2),y+h - 8);
    }
    void Load2(String file, String file2, String file3){
      super.Load(file);
      mImageOn = MyGame.getInstance().getEngine().createSprite(file2);
      mImageCounter = MyGame.getInstance().getEngine().createSprite(file3);
    }
    void Update(){
      super.Update();
      if(mMoneyAddTimeout > 0){
        // Each call subtracts 1/60, so a timeout of 1 lasts about 60 calls.
        mMoneyAddTimeout -= 1.0f / 60.0f;
      }
      if(mMoneyFlickerTimeout > 0){
        mMoneyFlickerTimeout -= 1.0f / 60.0f;
      }
      // Values above -1, positive ones included, snap to 0; at -1 or below the counter loses a
      // twentieth per call, -100 then -95 then -90.25, until it passes -1.
      if(mMoneyCounter > -1){
        mMoneyCounter = 0;
      }else if(mMoneyCounter < 0){
        mMoneyCounter -= mMoneyCounter / 20;
      }
    }
}
