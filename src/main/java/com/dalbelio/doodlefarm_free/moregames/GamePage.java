/*
 * Base page with no-op drawing, updating, loading and moving; IsMoving returns false and getType
 * returns -1, so subclasses override what they need.
 */
package com.dalbelio.doodlefarm_free.moregames;

import javax.microedition.khronos.opengles.GL10;

public class GamePage
{
  static final float ANIMTIME_PAGE_SWITCH = 1.0f;
  static final float TIME_TO_MOVE = 0.5f;

  public void Draw(GL10 gl)
  {
  }

  public void Update(float dt)
  {
  }

  public void Load()
  {
  }

  public void Unload()
  {
  }

  public void MovePage(int startPosOffset, int endPosOffset)
  {
  }

  public boolean IsMoving()
  {
    return false;
  }

  public boolean OnClick(int x, int y)
  {
    return false;
  }

  public int getType()
  {
    return -1;
  }
}
