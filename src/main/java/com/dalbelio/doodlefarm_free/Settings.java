/*
 * Holds the options-screen buttons as SettingsAnim objects. The constructor places each button at
 * fixed screen coordinates. InitSettings, guarded by gSettingsInit so it loads only once, creates
 * their sprites and collects them in anims_settings. The first file passed to Load becomes the
 * still image and the rest become animation frames, so sound, music and voice each get one still
 * and three frames.
 */
package com.dalbelio.doodlefarm_free;

import java.util.Vector;

import org.daltania.engine.sprite.Sprite;

public class Settings {
	
	public static final int OPT_LINES = 0;
	public static final int OPT_SOUND = 1;
	public static final int OPT_MUSIC = 2;
	public static final int OPT_ARROW = 3;
	public static final int OPT_HOLE = 4;
	public static final int OPT_PLANET = 5;
	public static final int OPT_EYE = 6;
	public static final int OPT_VOICE = 7;
	public static final int OPT_KIDS = 8;

	public boolean mDonateInit = false;
	
	public Vector<SettingsAnim> anims_donate = new Vector<SettingsAnim>();
	public Vector<SettingsAnim> anims_settings = new Vector<SettingsAnim>();
	public Vector<SettingsAnim> anims_credits = new Vector<SettingsAnim>();

	SettingsAnim			animLines;
	SettingsAnim			animSound;
	SettingsAnim			animMusic;
	SettingsAnim			animPlanet;
	SettingsAnim			animArrow;
	SettingsAnim			animHole;
	SettingsAnim			animEye;
	SettingsAnim			animVoice;
	SettingsAnim			animKids;
	
	public Sprite	imageElementSlot;
	
	boolean gSettingsInit = false;
	
    public Settings() {
    	animLines = new SettingsAnim(0,146);
    	animSound = new SettingsAnim(-1,18);
    	animMusic = new SettingsAnim(225,32);
    	animPlanet = new SettingsAnim(16,223);
    	animArrow = new SettingsAnim(98,226);
    	animHole = new SettingsAnim(182,227);
    	// Centres a 64-pixel-wide icon: with SCR_W 320, x is (320-64)/2 = 128. MyGame.m_instance
    	// must exist before a Settings is built.
    	animEye = new SettingsAnim((MyGame.m_instance.SCR_W-64)/2,350);
    	animVoice = new SettingsAnim(108,41);
    	animKids = new SettingsAnim(29,150);
    }
	
	public void InitSettings() {
		
		// Later calls return here, so sprites are not loaded again and buttons are not added a
		// second time.
		if (gSettingsInit) {
			return;
		}
		

		MyGame game = MyGame.getInstance();
		imageElementSlot = game.getEngine().createSprite("interface/blank_element.png");
		

		
		
		animLines.Load("options/lines.png");
		animSound.Load("options/sound_off.png","options/sound_01.png","options/sound_02.png","options/sound_03.png");
		animMusic.Load("options/music_off.png","options/music_01.png","options/music_02.png","options/music_03.png");

		animPlanet.Load("options/animals.png");
		animArrow.Load("options/arrow_drag.png");
		animHole.Load("options/ufo_button.png");
		animEye.Load("options/icon_bird.png");
		animVoice.Load("options/voice_off.png","options/voice_01.png","options/voice_02.png","options/voice_03.png");
		animKids.Load("options/kids_safe_mode_on.png", "options/kids_safe_mode_off.png");
		
		// The add order puts each button at the index its OPT_ constant holds, from OPT_LINES at 0
		// to OPT_KIDS at 8.
		anims_settings.add(animLines);
		anims_settings.add(animSound);
		anims_settings.add(animMusic);
        anims_settings.add(animArrow);
        anims_settings.add(animHole);
        anims_settings.add(animPlanet);
        anims_settings.add(animEye);
        anims_settings.add(animVoice);
        anims_settings.add(animKids);

		gSettingsInit = true;
	}
}
