/*
 * Draws a music toggle button as two sprites placed at the same point, one per music state. Both
 * are drawn every frame, and only the one matching PreferencesService.musicOn is made opaque, so
 * the other stays at alpha 0. The constructor loads both regions from the shared atlas, then sizes
 * and centres them; after that the screen's tween manager animates them. Enter and exit
 * transitions drive alpha and scale together, while onMusicChanged cross-fades alpha only.
 * onMusicChanged reads the preference flag instead of taking an argument, so it must be called
 * after that flag has been updated.
 */
package com.telravel.rim.menu.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.PreferencesService;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.menu.actor.MusicButtonActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class MusicButtonSpriteComponent extends AComponent implements ISpriteComponent, ITransition
{
	private static final String REGION_ON = "sound_on";
	private static final String REGION_OFF = "sound_off";
	public Sprite onSprite;
	public Sprite offSprite;
	private final float scale;
	private static final float MARGIN = 0.05f;
	
	public MusicButtonSpriteComponent(MusicButtonActor actor) 
	{
		super(actor);
		
		TextureAtlas atlas = actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class);
		
		onSprite = new Sprite(atlas.findRegion(REGION_ON));
		
		// Makes the on sprite 108 units wide. The off sprite reuses the same factor, so both keep
		// their relative atlas sizes; for example, a 216-pixel region gives a factor of 0.5.
		scale = 108f / onSprite.getRegionWidth();
		onSprite.setSize(onSprite.getRegionWidth() * scale, onSprite.getRegionHeight() * scale);
		onSprite.setOriginCenter();
		
		float cornerX = 486f;
		// This is 1080 scaled by the screen's height-to-width ratio; a 1080x1920 screen gives 1080
		// * 1920 / 1080 = 1920.
		float cornerY = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		
		// With the sprite 108 units wide, x = 486 - 54 = 432; on the 1920 example, y = 1920 * 0.45
		// - height / 2 = 864 - height / 2.
		cornerX -= onSprite.getWidth() / 2f;
		cornerY *= 0.45f;
		cornerY -= onSprite.getHeight() / 2f;
		
		onSprite.setCenter(cornerX, cornerY);
		
		offSprite = new Sprite(atlas.findRegion(REGION_OFF));
		offSprite.setSize(offSprite.getRegionWidth() * scale, offSprite.getRegionHeight() * scale);
		offSprite.setOriginCenter();
		// Both sprites share one centre, so they overlap exactly and toggling only needs alpha.
		offSprite.setCenter(cornerX, cornerY);
	}
	
	@Override
	public void renderSprite(SpriteBatch batch) 
	{
		// The off sprite is drawn over the on sprite, so which one shows depends only on their
		// alpha values.
		onSprite.draw(batch);
		offSprite.draw(batch);
	}

	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public OrthographicCamera getCamera() 
	{
		return actor.screen.spriteSystem.uiCamera;
	}

	@Override
	public void onEnterTransition() 
	{
		// Running tweens are cancelled first so that an earlier exit or toggle tween cannot
		// overwrite the reset to alpha 0 and scale 0.
		actor.screen.tweenManager.killTarget(onSprite);
		actor.screen.tweenManager.killTarget(offSprite);
		
		onSprite.setAlpha(0f);
		onSprite.setScale(0f);
		offSprite.setAlpha(0f);
		offSprite.setScale(0f);
		
		// Only the sprite for the current state fades in, but both grow from 0 to scale 1, so the
		// hidden one is already full size when onMusicChanged fades it in.
		if (PreferencesService.musicOn)
			Tween.to(onSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		
		Tween.to(onSprite, SpriteAccessor.SCALE_XY, 1f).target(1f)
			.start(actor.screen.tweenManager);
		
		if (!PreferencesService.musicOn)
			Tween.to(offSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		
		Tween.to(offSprite, SpriteAccessor.SCALE_XY, 1f).target(1f)
			.start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() 
	{
		actor.screen.tweenManager.killTarget(onSprite);
		actor.screen.tweenManager.killTarget(offSprite);
		
		// Both sprites fade out and grow to 1.5, because a toggle cross-fade may still have either
		// of them partly visible.
		Tween.to(onSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
		.start(actor.screen.tweenManager);
		Tween.to(onSprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f)
			.start(actor.screen.tweenManager);
		
		Tween.to(offSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
		.start(actor.screen.tweenManager);
		Tween.to(offSprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f)
			.start(actor.screen.tweenManager);
	}

	public void onMusicChanged() 
	{		
		// Only alpha tweens are cancelled, so a scale tween from a transition still in progress
		// keeps running.
		actor.screen.tweenManager.killTarget(onSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(offSprite, SpriteAccessor.COLOR_A);
		
		if (PreferencesService.musicOn)
		{	
			Tween.to(offSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(actor.screen.tweenManager);
			
			Tween.to(onSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		}
		else
		{	
			Tween.to(offSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
			
			Tween.to(onSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(actor.screen.tweenManager);
		}
	}
}
