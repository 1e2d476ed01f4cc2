package com.telravel.rim;

import aurelienribon.tweenengine.Tween;

import box2dLight.PointLight;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.splash.SplashScreen;
import com.telravel.rim.tweenaccessors.ColorAccessor;
import com.telravel.rim.tweenaccessors.MusicAccessor;
import com.telravel.rim.tweenaccessors.PointLightAccessor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;
import com.telravel.rim.tweenaccessors.Vector2Accessor;

public class RimGame extends Game {

	//transition time between screens
	public static final float TRANSITION_TIME = 1f;
	/**
	 * Shared and mutated in place by updateColor, so every holder of this reference sees the
	 * current color.
	 */
	public static final Color COLOR = new Color();

	//color change variables
	private static final float COLOR_CHANGE_SLOWDOWN_MOD = 90f;
	private static float hue = 0f;
	
	/**
	 * Asset manager
	 */
	public Assets assets;

    /**
     * Persistence.
     */
    public PreferencesService preferenceService;

    /**
     * Music
     */
    public MusicService musicService;

	//services
	public final IGameServices gameService;
	public final IShareService shareService;
	public final IAdServices adsService;
    public final IAnalyticsService analyticsService;
    public final IUrlService urlService;
	
	//set to transition to next screen. The destination is null if no transition is pending
	public AScreen transitionSource;
	public AScreen transitionDestination;
	
	/**
	 * Inject the platform-specific dependencies
	 */
	public RimGame(IGameServices p_gameService, IShareService p_shareService, IAdServices p_adService,
                   IAnalyticsService p_analyticsService, IUrlService p_urlService) {
		gameService = p_gameService;
		shareService = p_shareService;
		adsService = p_adService;
        analyticsService = p_analyticsService;
        urlService = p_urlService;
	}
	
	@Override
	public void create() {
        //create persistence service and load data
        preferenceService = new PreferencesService(this);

		//init color
		COLOR.set(RimUtils.HsvToRgb(hue, 1f, 1f, 1f));
		
		//manager for tweens
		registerTweenAccessors();

		//load assets
		assets = new Assets();

        //set music service
        musicService = new MusicService(assets.manager);

		// Only queues the splash screen. It becomes the current screen on the first render.
		startTransition(new SplashScreen(this));
	}

    /**
     * Persists data on pause.
     */
    @Override
    public void pause() {
        // Writes preferences to storage on pause so a music toggle survives the app being killed.
        preferenceService.persist();
        super.pause();
    }

	@Override
	public void render() {
		//check transition
		checkTransition();
		
		super.render();

        //update music service
        musicService.update(Gdx.graphics.getDeltaTime());
	}

	/**
	 * Updates the color wheel.
	 * 
	 * @param delta
	 * @param velocity
	 */
	public void updateColor(float delta, float velocity) {
		// Hue advances velocity/90 per second. With delta 0.016 and velocity 90, hue grows by
		// 0.016, giving one full cycle per second.
		hue += delta * velocity / COLOR_CHANGE_SLOWDOWN_MOD;
		hue %= 1f;
		COLOR.set(RimUtils.HsvToRgb(hue, 1f, 1f, 1f));
	}

	/**
	 * Creates tweens accessors
	 */
	private void registerTweenAccessors() {
		// Lets an accessor tween up to four values in one tween.
		Tween.setCombinedAttributesLimit(4);
    	Tween.registerAccessor(Vector2.class, new Vector2Accessor());
    	Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    	Tween.registerAccessor(Color.class, new ColorAccessor());
        Tween.registerAccessor(PointLight.class, new PointLightAccessor());
        Tween.registerAccessor(Music.class, new MusicAccessor());
	}
	
	/**
	 * Initiates a transition to another screen. If there is a current screen. It will be notified
	 * that it will exit.
	 * @param p_destination
	 */
	public void startTransition(AScreen p_destination) {
		// Only records the destination; the switch happens in checkTransition. Calling again
		// before then replaces the destination and notifies the exiting actors again.
		transitionDestination = p_destination;
		
		AScreen currentScreen = (AScreen) getScreen();
		
		if(currentScreen != null) {
			currentScreen.onExitTransitionStarted();
			
			//main menu to game
			if(!(currentScreen instanceof GameScreen) && p_destination instanceof GameScreen) {
				musicService.onLeavingMenu();
			}
		}
	}
	
	/**
	 * Checks if a transition is commenced.
	 */
	private void checkTransition() {
		if(transitionDestination != null) {
			AScreen currentScreen = (AScreen) getScreen();
			
			// If the current screen refuses, the destination stays pending and this is retried
			// next frame.
			if(currentScreen == null || currentScreen.canPerformTransition()) {
				transitionSource = currentScreen;
				// Game.setScreen hides the old screen and shows the new one; it does not dispose
				// the old screen.
				setScreen(transitionDestination);
				transitionDestination.onEnterTransitionStarted();

                //notify change
				if(transitionDestination instanceof GameScreen) {
					musicService.onEnterGame();
                } else if(!(transitionDestination instanceof SplashScreen)) {
					musicService.onEnterMenu();
				}
				
				// Cleared last, so a startTransition made inside onEnterTransitionStarted would be
				// discarded here.
				transitionDestination = null;
			}
		}
	}
}
