package com.telravel.rim;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.tweenaccessors.MusicAccessor;

/**
 * Responsible with playing tracks based on different modes.
 */
public class MusicService implements Music.OnCompletionListener {

	/**
	 * Starting value that differs from both real modes, so the first setMode call always starts a
	 * track.
	 */
	public static final int MODE_UNKNOWN = -1;
	public static final int MODE_MENU = 0;
	public static final int MODE_GAME = 1;

	//tracks played in the current app launch based on current mode
	private Array<Music> gameUnplayedTracks;
	/**
	 * Each mode has an unplayed and a played list. A track moves to played when it starts.
	 */
	private Array<Music> gamePlayedTracks;
	private Array<Music> menuUnplayedTracks;
	private Array<Music> menuPlayedTracks;
	
	//current track
	private Music currentlyPlayedTrack;
	
	private int mode;
	private boolean restartTracks;
	
    //tween manager
	private TweenManager tweenManager;

	//assets
	private AssetManager assetManager;

	//tracks
	private Music webRiderMusic;
	private Music circularDreams;
	private Music rainbowJourney;
	
	/**
	 * Default constructor.
	 * 
	 * @param p_assetManager
	 */
	public MusicService(AssetManager p_assetManager) {
		assetManager = p_assetManager;
		
		//set default mode
		mode = MODE_UNKNOWN;
		
		//setup containers
		gameUnplayedTracks = new Array<Music>();
		gamePlayedTracks = new Array<Music>();
		menuUnplayedTracks = new Array<Music>();
		menuPlayedTracks = new Array<Music>();
		
		tweenManager = new TweenManager();
		
		assignAssets();
	}
	
	/**
	 * Sets and updates the internal mode.
	 * 
	 * @param p_mode
	 */
	private void setMode(int p_mode) {
		if(mode != p_mode) {
			// Cleared while the old track stops, so a completion callback arriving meanwhile does
			// not pick a next track.
			restartTracks = false;
			
			if(currentlyPlayedTrack != null) {
				// Kills any running fade so it stops changing this track's volume.
				tweenManager.killTarget(currentlyPlayedTrack);
				currentlyPlayedTrack.stop();
			}
			
			mode = p_mode;
			restartTracks = true;
			
			// After the stop above this is normally true, so entering a new mode starts its next
			// track.
			if(currentlyPlayedTrack == null || !currentlyPlayedTrack.isPlaying()) {
				playNextTrack();
			}
		}
	}

    /**
     * Get the reference for the unplayed group based on current mode.
     *
     * @return
     */
	private Array<Music> getUnplayedTracks() {
		// Every mode except MENU, including UNKNOWN, uses the game lists.
		return mode == MODE_MENU ? menuUnplayedTracks : gameUnplayedTracks;
	}

    /**
     * Get the reference for the played group based on current mode.
     *
     * @return
     */
	private Array<Music> getPlayedTracks() {
		return mode == MODE_MENU ? menuPlayedTracks : gamePlayedTracks;
	}

    /**
     * Goes to the next track. This is done in accordance with the flag
     */
	private void playNextTrack() {
        // With music off nothing changes, and currentlyPlayedTrack keeps its last value.
        if(PreferencesService.musicOn) {
            if(currentlyPlayedTrack != null) {
                currentlyPlayedTrack.stop();
            }

            // Refill from the played list, reversed so pop replays the same order. For example,
            // played [A,B] becomes [B,A], and pop yields A first.
            if(getUnplayedTracks().size == 0) {
                getUnplayedTracks().addAll(getPlayedTracks());
                getUnplayedTracks().reverse();
                getPlayedTracks().clear();
            }

            // Still empty when the mode has no tracks. Nothing plays in that case.
            if(getUnplayedTracks().size > 0) {
                Music music = getUnplayedTracks().pop();
                getPlayedTracks().add(music);
                music.play();
                // Volume is reset on every start because a fade-out leaves it at 0.
                music.setVolume(0.75f);
                currentlyPlayedTrack = music;
            }
        }
	}
	
	/**
	 * Specifies that we entered a new game. We stop current tracks
	 */
	public void onEnterGame() {
		setMode(MODE_GAME);
	}
	
	/**
	 * Specifies that we entered the menu
	 */
	public void onEnterMenu() {
		setMode(MODE_MENU);
	}
	
	/**
	 * Specifies that we are leaving a game.
	 */
	public void onLeavingGame() {
		//fade out the track. On complete it will not be restarted
		restartTracks = false;

		// Fades to 0 over 3 seconds. The silent track keeps running until it completes, and then
		// no next track starts.
		Tween.to(currentlyPlayedTrack, MusicAccessor.VOLUME, 3f).cast(Music.class).target(0f).start(tweenManager);
	}
	
	/**
	 * Specifies that we are leaving the menu
	 */
	public void onLeavingMenu() {
		//fade out the track. On complete it will not be restarted
		restartTracks = false;

		Tween.to(currentlyPlayedTrack, MusicAccessor.VOLUME, 2f).cast(Music.class).target(0f).start(tweenManager);
	}
	
	/**
	 * Assigns musics to their containers.
	 */
	public void assignAssets() {
		webRiderMusic = assetManager.get(Assets.ASSET_MUSIC_WEB_RIDER);
		webRiderMusic.setOnCompletionListener(this);
	    circularDreams = assetManager.get(Assets.ASSET_MUSIC_CIRCULAR_DREAMS);
	    circularDreams.setOnCompletionListener(this);
	    rainbowJourney = assetManager.get(Assets.ASSET_MUSIC_RAINBOW_JOURNEY);
	    rainbowJourney.setOnCompletionListener(this);

		// Game mode has two tracks and menu mode has one. Shuffling only randomizes the first
		// round.
		gameUnplayedTracks.addAll(rainbowJourney, webRiderMusic);
		gameUnplayedTracks.shuffle();

		menuUnplayedTracks.addAll(circularDreams);
		menuUnplayedTracks.shuffle();
	}

    /**
     * Fired when music toggle is pressed
     *
     * @param p_on
     */
	public void onMusicToggle(final boolean p_on) {
		// Turning music on starts the next track rather than resuming the stopped one.
		if(p_on) {
			playNextTrack();
		} else if(currentlyPlayedTrack != null) {
			currentlyPlayedTrack.stop();
		}
	}

    /**
     * Fired when music completes and it will automatically start playing the next track.
     *
     * @param p_music
     */
	@Override
	public void onCompletion(Music p_music) {
		if(restartTracks) {
			playNextTrack();
		}
	}

    /**
     * Called each frame to update tweens
     *
     * @param p_delta
     */
	public void update(float p_delta) {
		tweenManager.update(p_delta);
	}
}
