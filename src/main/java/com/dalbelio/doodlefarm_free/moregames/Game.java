/*
 * Holds one promoted game for a more-games screen: its icon, its name label and an ordered list of
 * pages, plus the slide between pages. Pages are appended with AddPage, then Load builds the name
 * text, loads every page and shows the first one. OnNextPage and OnPrevPage set an outgoing and an
 * incoming page and slide each by one screen width. Update runs both pages and, once neither
 * reports moving, makes the incoming page current. Both pages are drawn while a slide runs, but
 * clicks reach only the current page.
 */
package com.dalbelio.doodlefarm_free.moregames;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.moregames.utils.FMyPoint;
import com.dalbelio.doodlefarm_free.moregames.utils.MyGraphic;
import com.dalbelio.doodlefarm_free.moregames.utils.RenderedImage;
import com.dalbelio.doodlefarm_free.moregames.utils.RenderedText;
import com.dalbelio.doodlefarm_free.moregames.utils.TexPool;
import com.dalbelio.doodlefarm_free.moregames.utils.ofColor;
import com.dalbelio.doodlefarm_free.utils.Constants;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class Game implements Constants
{
  Vector<GamePage> GamePagesList = new Vector<GamePage>();
  protected GamePage mCurPage;
  protected GamePage mNextPage;
  /**
   * Index into mPages of the page shown or being slid in; the page-step methods keep it in
   * 0..size-1.
   */
  protected int mCurPageIdx;

  protected String mGameName;
  public MyGraphic mIcon;
  public Vector<GamePage> mPages = new Vector<GamePage>();
  protected String mGetFreeId = "";
  protected String mGetFullId = "";
  protected MyGraphic mGameNameGr = null;

  public Game(String icon_path, String name, String getFreeId, String getFullId)
  {
    mCurPageIdx = 0;
    mGameName = name;

    mCurPage = null;
    mNextPage = null;

    mGetFreeId = getFreeId;
    mGetFullId = getFullId;
    // The icon texture is registered in the shared pool under its relative path, loaded from the
    // document path joined with that path, then looked up again by the same key.
    TexPool.GetInstance().AddTexture("" + icon_path, MyGame.m_instance.getDocPath() + icon_path, MyGame.m_instance.getEngine().getContext());

    mIcon = new RenderedImage(TexPool.GetInstance().GetTexture("" + icon_path));
  }

  public void DrawIcon(GL10 gl)
  {
    if (mIcon != null)
    {
      mIcon.draw(gl);
    }
  }

  public void DrawFull(GL10 gl)
  {
    if (mGameNameGr != null)
    {
      mGameNameGr.draw(gl);
    }

    if (mCurPage != null)
    {
      mCurPage.Draw(gl);
    }
    if (mNextPage != null)
    {
      mNextPage.Draw(gl);
    }
  }

  public void Update(float dt)
  {
    if (mIcon != null)
    {
      mIcon.update(dt);
    }
    // Sampled before the pages update, so the promotion below fires on exactly the frame the slide
    // ends.
    boolean wereSwitching = ArePagesSwitching();
    if (mCurPage != null)
    {
      mCurPage.Update(dt);
    }
    if (mNextPage != null)
    {
      mNextPage.Update(dt);
    }
    // the switch animation has just finished: the incoming page becomes current
    if (wereSwitching && !ArePagesSwitching())
    {
      mCurPage = mNextPage;
      mNextPage = null;
    }
  }

  public void Load()
  {
    mCurPageIdx = 0;
    // Resets to the first page on every load, so reopening a game starts at page one.
    mGameNameGr = new RenderedText(MyGame.m_instance.fontMedium, mGameName);

    mGameNameGr.setCenter(new FMyPoint(156, 110));
    mGameNameGr.setColor(new ofColor(84.0f, 57.0f, 28.0f));

    int i = 0, count = mPages.size();
    for (; i < count; i++)
    {
      mPages.elementAt(i).Load();
    }
    // With no pages, mCurPage and mNextPage keep their earlier values.
    if (mPages.size() != 0)
    {
      mCurPage = mPages.elementAt(mCurPageIdx);
      mNextPage = null;
    }
  }

  public void Unload()
  {
    mCurPage = null;
    mNextPage = null;
    int i = 0, count = mPages.size();
    for (; i < count; i++)
    {
      mPages.elementAt(i).Unload();
    }
  }

  public void AddPage(GamePage page)
  {
    if (page != null)
    {
      mPages.add(page);
    }
  }

  public boolean HasPrevPage()
  {
    return mCurPageIdx > 0;
  }

  public boolean HasNextPage()
  {
    // With three pages, index 2 gives 2 < 2, so false; with no pages, 0 < -1 is also false.
    return mCurPageIdx < mPages.size() - 1;
  }

  public void OnNextPage()
  {
    if (mCurPageIdx < mPages.size() - 1)
    {
      // Re-reading the page at the index starts from the right page even if Update has not yet
      // promoted the page from a previous slide.
      mCurPage = mPages.elementAt(mCurPageIdx);
      mCurPageIdx++;
      mNextPage = mPages.elementAt(mCurPageIdx);
      // A negative offset slides the current page from its place to one screen width left, while
      // the next page enters from one width right (-offset) and stops at its place.
      SwitchPages(-MyGame.m_instance.SCR_W);
    }
  }

  public void OnPrevPage()
  {
    if (mCurPageIdx > 0)
    {
      mCurPage = mPages.elementAt(mCurPageIdx);
      mCurPageIdx--;
      mNextPage = mPages.elementAt(mCurPageIdx);
      // Mirror of OnNextPage: the current page leaves to the right and the earlier page enters
      // from the left.
      SwitchPages(MyGame.m_instance.SCR_W);
    }
  }

  public boolean ArePagesSwitching()
  {
    if ((mCurPage != null) && (mNextPage != null))
    {
      // True while either page still has a running effector; with only one page set there is no
      // switch.
      return mCurPage.IsMoving() || mNextPage.IsMoving();
    }
    return false;
  }

  public void SwitchPages(int offset)
  {
    if (mCurPage != null)
    {
      // The offset is a horizontal shift from the page's rest position; MovePage takes a start
      // shift and an end shift.
      mCurPage.MovePage(0, offset);
    }
    if (mNextPage != null)
    {
      mNextPage.MovePage(-offset, 0);
    }
  }

  public boolean OnClick(int x, int y)
  {
    if (mCurPage != null)
    {
      // Only the current page gets clicks; an incoming page does not get them during a slide.
      return mCurPage.OnClick(x, y);
    }
    return false;
  }

  public String GetGameGetFreeId()
  {
    return mGetFreeId;
  }

  public String GetGameGetFullId()
  {
    return mGetFullId;
  }
}
