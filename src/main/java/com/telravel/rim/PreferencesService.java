package com.telravel.rim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesService {

	//storage constants
    /**
     * Name for SharedPreferences on android
     */
	private static final String PREFS_NAME = "com.telravel.rim.prefs";
    /**
     * Name of the music preference.
     */
	private static final String NAME_MUSIC = "music";
	
	//default values
	private static final boolean DEFAULT_MUSIC = true;

    /**
     * Specifies if music is on or not.
     */
	public static boolean musicOn = false;
	
	private RimGame game;
	private Preferences prefs;
	
	public PreferencesService(RimGame p_game) {
		game = p_game;
		
		prefs = Gdx.app.getPreferences(PREFS_NAME);
		
		//get flags
		musicOn = prefs.getBoolean(NAME_MUSIC, DEFAULT_MUSIC);
	}
	
	public void setMusic(boolean p_on) {
		musicOn = p_on;
		// Only the in-memory preferences change here. The value reaches storage when persist()
		// flushes it.
		prefs.putBoolean(NAME_MUSIC, p_on);

		onMusicChange();
	}

	/**
	 * Called when music is toggled on/off.
	 */
	private void onMusicChange() {
		// Requires game.musicService to be set before the first toggle.
		game.musicService.onMusicToggle(musicOn);
	}

	/**
	 * Persists local data into storage
	 */
	public void persist() {
		prefs.flush();
	}
}
