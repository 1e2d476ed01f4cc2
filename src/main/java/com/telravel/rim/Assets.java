/*
 * Loads the listed font, atlas, textures, particle effects, music tracks and sounds through one
 * AssetManager when it is constructed, blocks until they are ready, then switches the loaded
 * textures to linear filtering. The string constants are both the internal file paths and the keys
 * that code passes to manager.get. Adding an asset therefore takes a constant and a load call
 * here, plus a filter line if it carries a texture. RimGame.create builds this once the
 * application is running, because loading textures needs the graphics context.
 */
package com.telravel.rim;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
	
	//fonts
	public static final String ASSET_FONT = "fonts/game.fnt";

	//atlases
	public static final String ASSET_ATLAS_RIM = "textures/rim_atlas.pack";

	//textures
	public static final String ASSET_TEXTURE_FAR_BACKGROUND = "textures/rim_background.png";
	public static final String ASSET_TEXTURE_NEAR_BACKGROUND = "textures/rim_background_lines.png";

	//particles
	public static final String ASSET_PX2_PLAYER_AURA = "particles/player_aura.px2";
	/**
	 * Loading a particle effect also loads its emitter images, and those textures are filtered at
	 * the end of the constructor.
	 */
	public static final String ASSET_PX2_PLAYER_DESTRUCTION = "particles/player_destruction.px2";
	public static final String ASSET_PX2_RIM_PASS = "particles/rim_pass.px2";
	public static final String ASSET_PX2_RIM_AURA = "particles/rim_aura.px2";

	//music
	public static final String ASSET_MUSIC_WEB_RIDER = "music/web_rider.mp3";
	/**
	 * MusicService fetches these three tracks by these keys and splits them into a menu playlist
	 * and a game playlist.
	 */
	public static final String ASSET_MUSIC_CIRCULAR_DREAMS = "music/circular_dreams.mp3";
	public static final String ASSET_MUSIC_RAINBOW_JOURNEY = "music/rainbow_journey.mp3";

	//sounds
	public static final String ASSET_SOUND_PARABOLA_LOGO = "sounds/parabola_interactive.mp3";
	/**
	 * The numbered variants are registered as separate Sound assets, each under its own key.
	 */
	public static final String ASSET_SOUND_RIM_TITLE = "sounds/rim_title.mp3";
	public static final String ASSET_SOUND_SCREEN_TRANISTION_1 = "sounds/screen_transition.mp3";
	public static final String ASSET_SOUND_SCREEN_TRANISTION_2 = "sounds/screen_transition_2.mp3";
	public static final String ASSET_SOUND_SCREEN_TRANISTION_3 = "sounds/screen_transition_3.mp3";
	public static final String ASSET_SOUND_TOGGLE = "sounds/sound_toggle.mp3";
	public static final String ASSET_SOUND_START_GAME = "sounds/start_game.mp3";
	public static final String ASSET_SOUND_RIM_PASSED_1 = "sounds/circle_destroy.mp3";
	public static final String ASSET_SOUND_RIM_PASSED_2 = "sounds/circle_destroy_2.mp3";
	public static final String ASSET_SOUND_RIM_PASSED_3 = "sounds/circle_destroy_3.mp3";
	public static final String ASSET_SOUND_RIM_PASSED_4 = "sounds/circle_destroy_4.mp3";
	public static final String ASSET_SOUND_PAWN_TOUCHED = "sounds/user_circle_click_hold.mp3";
	public static final String ASSET_SOUND_PAWN_DESTROYED_1 = "sounds/user_circle_destroyed.mp3";
	public static final String ASSET_SOUND_PAWN_DESTROYED_2 = "sounds/user_circle_destroyed_2.mp3";
	public static final String ASSET_SOUND_PAWN_DESTROYED_3 = "sounds/user_circle_destroyed_3.mp3";
	public static final String ASSET_SOUND_PAWN_DESTROYED_4 = "sounds/user_circle_destroyed_4.mp3";

	/**
	 * Holds every loaded asset. MusicService receives this manager from RimGame and reads its
	 * tracks from it.
	 */
	public final AssetManager manager;
	
	public Assets() {
		// InternalFileHandleResolver resolves every path above against the application's internal,
		// read-only assets.
		manager = new AssetManager(new InternalFileHandleResolver());
		
		//load assets
		
		//fonts
        manager.load(ASSET_FONT, BitmapFont.class);

        //atlases
        manager.load(ASSET_ATLAS_RIM, TextureAtlas.class);

        //textures
        manager.load(ASSET_TEXTURE_FAR_BACKGROUND, Texture.class);
        manager.load(ASSET_TEXTURE_NEAR_BACKGROUND, Texture.class);
        
        //particles
        manager.load(ASSET_PX2_PLAYER_AURA, ParticleEffect.class);
        manager.load(ASSET_PX2_PLAYER_DESTRUCTION, ParticleEffect.class);
        manager.load(ASSET_PX2_RIM_PASS, ParticleEffect.class);
        manager.load(ASSET_PX2_RIM_AURA, ParticleEffect.class);
        
        //music
        manager.load(ASSET_MUSIC_WEB_RIDER, Music.class);
        manager.load(ASSET_MUSIC_CIRCULAR_DREAMS, Music.class);
        manager.load(ASSET_MUSIC_RAINBOW_JOURNEY, Music.class);

        //sounds
        manager.load(ASSET_SOUND_PARABOLA_LOGO, Sound.class);
		manager.load(ASSET_SOUND_RIM_TITLE, Sound.class);
        manager.load(ASSET_SOUND_SCREEN_TRANISTION_1, Sound.class);
        manager.load(ASSET_SOUND_SCREEN_TRANISTION_2, Sound.class);
        manager.load(ASSET_SOUND_SCREEN_TRANISTION_3, Sound.class);
        manager.load(ASSET_SOUND_TOGGLE, Sound.class);
        manager.load(ASSET_SOUND_START_GAME, Sound.class);
        manager.load(ASSET_SOUND_RIM_PASSED_1, Sound.class);
        manager.load(ASSET_SOUND_RIM_PASSED_2, Sound.class);
        manager.load(ASSET_SOUND_RIM_PASSED_3, Sound.class);
        manager.load(ASSET_SOUND_RIM_PASSED_4, Sound.class);
        manager.load(ASSET_SOUND_PAWN_TOUCHED, Sound.class);
		manager.load(ASSET_SOUND_PAWN_DESTROYED_1, Sound.class);
		manager.load(ASSET_SOUND_PAWN_DESTROYED_2, Sound.class);
		manager.load(ASSET_SOUND_PAWN_DESTROYED_3, Sound.class);
		manager.load(ASSET_SOUND_PAWN_DESTROYED_4, Sound.class);
        
        // load only queues requests, and finishLoading blocks the calling thread until every
        // queued asset is loaded. The get calls below depend on this, because AssetManager.get
        // throws for an asset that has not finished loading.
        manager.finishLoading();
        
        //set texture filters
        manager.get(ASSET_FONT, BitmapFont.class).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Only the first page texture of the atlas is set here, so any further atlas pages keep
        // the filter they were loaded with.
        manager.get(ASSET_ATLAS_RIM, TextureAtlas.class).getTextures().first().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        // Linear minification and magnification blend neighbouring texels whenever a texture is
        // drawn at a size other than its own.
        manager.get(ASSET_TEXTURE_FAR_BACKGROUND, Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
        manager.get(ASSET_TEXTURE_NEAR_BACKGROUND, Texture.class).setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        // For each effect, only the texture behind the first sprite of the first emitter is
        // filtered, so any other textures used by that effect keep their loaded filter.
        manager.get(ASSET_PX2_PLAYER_AURA, ParticleEffect.class).getEmitters().first().getSprites().first().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        manager.get(ASSET_PX2_PLAYER_DESTRUCTION, ParticleEffect.class).getEmitters().first().getSprites().first().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        manager.get(ASSET_PX2_RIM_PASS, ParticleEffect.class).getEmitters().first().getSprites().first().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        manager.get(ASSET_PX2_RIM_AURA, ParticleEffect.class).getEmitters().first().getSprites().first().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
}
