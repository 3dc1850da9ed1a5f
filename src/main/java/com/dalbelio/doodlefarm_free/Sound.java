package com.dalbelio.doodlefarm_free;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.dalbelio.doodlefarm_free.utils.Constants;

import java.io.IOException;

import org.daltania.engine.util.Debug;

/**
 * Effects and the voice from a SoundPool, each only while its setting is on; the music loops in a
 * MediaPlayer while music is on.
 */
public class Sound implements Constants {
	/** Effect slots and their files under assets/sounds/. */
	static final int[] EFFECTS = { SOUND_CLICK, SOUND_HINT, SOUND_HINT_RECHARGED, SOUND_NEW_ELEMENT,
			SOUND_OLD_ELEMENT, SOUND_NO, SOUND_ELEMENT_CLICK, SOUND_FLIGHT, SOUND_EXPL, SOUND_WRONG_CLICK,
			SOUND_MOVE };
	/**
	 * Same order as EFFECTS: entry i is the file for slot i.
	 */
	static final String[] EFFECT_FILES = { "click", "hint", "hint_recharged", "new_element",
			"old_element", "no", "element_click", "flight", "expl", "wrong_click", "move" };

	MyGame m_game;
	SoundPool m_pool;
	SparseIntArray m_sounds = new SparseIntArray();
	MediaPlayer m_music;

	public Sound(MyGame game) {
		m_game = game;
	}

	Context context() {
		return m_game.getEngine().getContext();
	}

	public void InitSounds() {
		// At most four effects play at once, on the music stream.
		m_pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < EFFECTS.length; i++) {
			try {
				AssetFileDescriptor fd = context().getAssets().openFd("sounds/" + EFFECT_FILES[i] + ".wav");
				m_sounds.put(EFFECTS[i], m_pool.load(fd, 1));
				fd.close();
			} catch (IOException e) {
				// A file that fails to open leaves its slot unset, and play skips it.
				Debug.e("no sound " + EFFECT_FILES[i]);
			}
		}
		// The voice comes from the raw resources, not from assets.
		m_sounds.put(VOICE_NEW, m_pool.load(context(), R.raw.robot, 1));
	}

	void play(int slot) {
		int id = m_sounds.get(slot);
		// Unset slots read as 0 and stay silent.
		if (id != 0) {
			m_pool.play(id, 1, 1, 0, 0, 1);
		}
	}

	public void PlaySnd(int slot) {
		if (m_game.mSound) {
			play(slot);
		}
	}

	public void PlayVoice(int slot) {
		if (m_game.mVoice) {
			play(slot);
		}
	}

	/** MUSIC_MAIN is the one track; it is not restarted while it plays. */
	public void StartMusic(int track) {
		if (!m_game.mMusic || m_music != null) {
			return;
		}
		m_music = MediaPlayer.create(context(), R.raw.music);
		// When create returns null there is no music, and a later call tries again.
		if (m_music != null) {
			m_music.setLooping(true);
			m_music.start();
		}
	}

	public void StopMusic() {
		if (m_music != null) {
			m_music.stop();
			// The player is released and cleared so that the next StartMusic makes a new one.
			m_music.release();
			m_music = null;
		}
	}

	/** Whether audio from outside the game is playing. */
	public boolean isAudioPlaying() {
		// While the game's own player exists this is false, since isMusicActive cannot tell the
		// game's music from other audio.
		return isAudioPlaying_() && m_music == null;
	}

	/** Whether any music is playing on the device. */
	public boolean isAudioPlaying_() {
		AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
		return audio.isMusicActive();
	}
}
