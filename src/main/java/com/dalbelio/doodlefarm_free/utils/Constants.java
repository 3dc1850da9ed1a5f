/*
 * Shared integer and angle constants: game state ids, a target frame rate, two bar sizes, and
 * numeric indices for music tracks, sound effects and voice clips, readable unqualified by any
 * implementing class.
 */
package com.dalbelio.doodlefarm_free.utils;

public interface Constants {

	/**
	 * π/2 radians (about 1.5708), a quarter turn, kept in double precision.
	 */
	public static final double HALF_PI = Math.PI / 2.0;

	// Game states
	public static final int GS_MAIN_LOAD = 0;
	public static final int GS_GAME = 1;

	public static final int FPS = 60;

	public static final int status_bar = 16;
	public static final int tool_bar = 40;

	// sound parameters and indices
	public static final int MUSIC_MAIN = 17;
	/**
	 * Music indices continue at 17 to 24, after the highest effect or voice index (16), so the two
	 * ranges never overlap.
	 */
	public static final int MUSIC_MAIN2 = 18;
	public static final int MUSIC_INTRO = 19;
	public static final int MUSIC_EP2 = 20;
	public static final int MUSIC_EP3 = 21;
	public static final int MUSIC_EP4 = 22;
	public static final int MUSIC_PRINCESS = 23;
	public static final int MUSIC_PRINCESS_END = 24;

	public static final int SOUND_MAX = 100;
	public static final int SOUND_CLICK = 0;
	public static final int SOUND_ELEMENT_CLICK = 7;
	public static final int SOUND_HINT = 1;
	public static final int SOUND_HINT_RECHARGED = 3;
	public static final int SOUND_NEW_ELEMENT = 4;
	public static final int SOUND_OLD_ELEMENT = 5;
	public static final int SOUND_NO = 6;
	public static final int SOUND_WRONG_CLICK = 11;
	/**
	 * Same value as SOUND_EXPL, so an index comparison cannot tell these two names apart.
	 */
	public static final int SOUND_TETRIX_REACTION = 9;
	public static final int SOUND_FLIGHT = 8;
	public static final int SOUND_EXPL = 9;
	public static final int SOUND_MOVE = 12;
	public static final int SOUND_MATCH_BLAST = 13;
	public static final int VOICE_THANKS = 14;
	public static final int VOICE_MISS = 15;
	public static final int VOICE_NEW = 16;
}
