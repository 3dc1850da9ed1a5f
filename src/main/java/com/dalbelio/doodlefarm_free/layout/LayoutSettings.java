/*
 * Options screen built from animations in m_settings: sound, music, voice and a kids toggle, plus
 * a planet that can be dragged. Every update copies the game flags into each toggle's mActive
 * before stepping the animations, so the drawn state follows the flags. click flips a flag and
 * saves the config. StartDrag, Drag and EndDrag share mDrag and mDragX. Dropping the planet on the
 * hole resets the game and opens the teaser.
 */
package com.dalbelio.doodlefarm_free.layout;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.Settings;
import com.dalbelio.doodlefarm_free.utils.Constants;
import com.dalbelio.doodlefarm_free.utils.Utils;

import javax.microedition.khronos.opengles.GL10;

public class LayoutSettings extends LayoutBase {

    MyGame m_game;

    public LayoutSettings(MyGame game) {
        m_game = game;
    }

    @Override
    public int getLayout() {
        return Layout.LAYOUT_SETTINGS;
    }

    @Override
    public String getTitle() {
        return "Options:";
    }

    @Override
    public boolean HasOnlyBackButton() {
        return true;
    }

    @Override
    public boolean HasThanksButton() {
        return true;
    }

    @Override
    public void setup(int aLayout) {
        // Re-initialises the settings animations each time the screen is entered.
        m_game.m_settings.InitSettings();
    }

    @Override
    public void draw(GL10 gl) {
        for (int i = 0; i < m_game.m_settings.anims_settings.size(); i++) {
            m_game.m_settings.anims_settings.elementAt(i).Draw(gl);
        }
    }

    static float rp = 0;
    static float rh = 0;

    @Override
    public void update() {
        m_game.mFacebook = m_game.m_mainMenu.facebookIsConnected();

        m_game.m_settings.anims_settings.elementAt(Settings.OPT_SOUND).mActive = m_game.mSound;
        // Music shows as active only when it is enabled and isAudioPlaying is false.
        m_game.m_settings.anims_settings.elementAt(Settings.OPT_MUSIC).mActive = (m_game.mMusic && !m_game.m_soundEng.isAudioPlaying());
        m_game.m_settings.anims_settings.elementAt(Settings.OPT_VOICE).mActive = m_game.mVoice;
        // Inverted: the kids toggle is active when casual mode is off.
        m_game.m_settings.anims_settings.elementAt(Settings.OPT_KIDS).mActive = !m_game.mCasualMode;

        for (int i = 0; i < m_game.m_settings.anims_settings.size(); i++) {
            m_game.m_settings.anims_settings.elementAt(i).Update();
        }
        rp += 0.1f;
        rh += 0.06f;

        if (mDrag) {
            // a is the finger's horizontal distance from the screen centre over 100, clamped to
            // 0..1. A finger 50 units away gives a = 0.5, arrow alpha 127.5 and planet rotation 5.
            float a = m_game.ofClamp(Utils.ofDist(mDragX, 0, m_game.SCR_W / 2, 0) / 100.0f, 0, 1);
            m_game.m_settings.anims_settings.elementAt(Settings.OPT_ARROW).alpha = 255 * a;
            m_game.m_settings.anims_settings.elementAt(Settings.OPT_PLANET).rot = 10 * (1 - a);
        } else
            m_game.m_settings.anims_settings.elementAt(Settings.OPT_ARROW).alpha = 255;

    }

    @Override
    public boolean click(int x,int y) {
        if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_SOUND).Pick(x, y)) {
            m_game.mSound = !m_game.mSound;
            m_game.m_config.SaveConfig();
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
        } else if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_MUSIC).Pick(x, y)) {
            // While isAudioPlaying is true, the tap only stops the audio; mMusic and the config
            // are left alone.
            if (m_game.m_soundEng.isAudioPlaying()) {
                m_game.m_soundEng.StopMusic();

            } else {
                m_game.mMusic = !m_game.mMusic;
                if (!m_game.mMusic)
                    m_game.m_soundEng.StopMusic();
                else
                    m_game.m_soundEng.StartMusic(17);
                m_game.m_config.SaveConfig();
            }
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
        } else if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_VOICE).Pick(x, y)) {
            m_game.mVoice = !m_game.mVoice;
            m_game.m_config.SaveConfig();
            m_game.m_soundEng.PlayVoice(Constants.VOICE_NEW);
        } else if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_KIDS).Pick(x, y)) {
            m_game.mCasualMode = !m_game.mCasualMode;
            m_game.m_config.SaveConfig();
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
            m_game.m_config.SaveConfig();
        }

        // Any tap ends a drag in progress.
        mDrag = false;
        return true;
    }

    boolean mDrag;
    float mDragX;
    float mDragY;

    @Override
    public boolean StartDrag(int x,int y) {
        mDrag = false;
        // A drag only starts on the planet; the return value tells the caller whether the drag was
        // taken.
        if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_PLANET).Pick(x, y)) {
            mDrag = true;
        }
        return mDrag;
    }

    @Override
    public boolean Drag(int x,int y) {
        if (mDrag) {
            // The planet follows the finger horizontally, centred on it; its y stays the same.
            m_game.m_settings.anims_settings.elementAt(Settings.OPT_PLANET).x = x - m_game.m_settings.anims_settings.elementAt(Settings.OPT_PLANET).w / 2.0f;
        }
        // The position is recorded even when no drag is active; update reads it only while mDrag
        // is set.
        mDragX = x;
        mDragY = y;
        return mDrag;
    }

    @Override
    public boolean EndDrag(int x,int y) {
        if (mDrag) {
            // On release the planet snaps back to x = 5. Only a release inside the hole resets the
            // game.
            m_game.m_settings.anims_settings.elementAt(Settings.OPT_PLANET).x = 5;

            if (m_game.m_settings.anims_settings.elementAt(Settings.OPT_HOLE).Pick(x, y)) {
                m_game.Reset(1);
                m_game.ChangeLayout(Layout.LAYOUT_TEASER);
            }
            mDrag = false;
            return true;
        }
        mDrag = false;
        return false;
    }

}
