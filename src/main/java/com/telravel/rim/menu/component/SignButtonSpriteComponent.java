/*
 * Draws a sign-in/sign-out button as two sprites stacked at the same point, with the in sprite on
 * top, and shows one of them by alpha according to isLogged. The flag starts false and changes
 * only through onLoggedChange, which stores it and cross-fades the two sprites. onEnterTransition
 * reads the flag to choose which sprite fades in, so a change made while the menu is hidden still
 * takes effect on the next enter. All animation runs on the screen's tween manager.
 */
package com.telravel.rim.menu.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.menu.actor.SignButtonActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class SignButtonSpriteComponent extends AComponent implements ISpriteComponent, ITransition
{
	private static final String REGION_IN = "sign_in";
	private static final String REGION_OUT = "sign_out";
	public final Sprite inSprite;
	public final Sprite outSprite;
	private final float scale;
	private boolean isLogged;
	
	public SignButtonSpriteComponent(SignButtonActor actor) 
	{
		super(actor);
		
		TextureAtlas atlas = actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class);
		
		inSprite = new Sprite(atlas.findRegion(REGION_IN));
		
		// Makes the in sprite 540 units wide. The out sprite takes the same factor, so its width
		// follows its own region; a region half as wide gives 270.
		scale = 540f / inSprite.getRegionWidth();
		
		inSprite.setSize(inSprite.getRegionWidth() * scale, inSprite.getRegionHeight() * scale);
		inSprite.setOriginCenter();
		
		// This is 1080 scaled by the screen's height-to-width ratio, then placed 0.33 of that
		// below the origin; on a 1080x1920 screen this gives 1920 * -0.33 = -633.6.
		float cornerY = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();		
		cornerY *= -0.33f;		
		// An x of 0 puts the button on the vertical axis, and the out sprite takes the same
		// centre.
		inSprite.setCenter(0f, cornerY);
		
		outSprite = new Sprite(atlas.findRegion(REGION_OUT));
		outSprite.setSize(outSprite.getRegionWidth() * scale, outSprite.getRegionHeight() * scale);
		outSprite.setOriginCenter();
		outSprite.setCenter(0f, cornerY);
	}
	
	@Override
	public void renderSprite(SpriteBatch batch) 
	{
		// The out sprite is drawn first so the in sprite lies over it; which one is seen is
		// decided by alpha alone.
		outSprite.draw(batch);
		inSprite.draw(batch);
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
		// Running tweens are cancelled before the reset to alpha 0 and scale 0, so no earlier
		// tween overwrites it.
		actor.screen.tweenManager.killTarget(inSprite);
		actor.screen.tweenManager.killTarget(outSprite);
		
		inSprite.setAlpha(0f);
		inSprite.setScale(0f);
		
		outSprite.setAlpha(0f);
		outSprite.setScale(0f);
		
		// Both sprites grow to scale 1, but only the one matching isLogged fades in. The other
		// stays at full size and alpha 0, ready for a later cross-fade.
		if (!isLogged)
			Tween.to(inSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		
		Tween.to(inSprite, SpriteAccessor.SCALE_XY, 1f).target(1f)
			.start(actor.screen.tweenManager);
		
		if (isLogged)
			Tween.to(outSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		
		Tween.to(outSprite, SpriteAccessor.SCALE_XY, 1f).target(1f)
			.start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() 
	{		
		actor.screen.tweenManager.killTarget(inSprite);
		actor.screen.tweenManager.killTarget(outSprite);
		
		// Both fade out, as a cross-fade from a sign-in change may have left either partly
		// visible. Both grow to 1.5 scale.
		Tween.to(inSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
			.start(actor.screen.tweenManager);
		Tween.to(inSprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f)
			.start(actor.screen.tweenManager);
		
		Tween.to(outSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
			.start(actor.screen.tweenManager);
		Tween.to(outSprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f)
			.start(actor.screen.tweenManager);
	}

	public void onLoggedChange(boolean isLogged) 
	{
		// The flag is stored before animating so that a later onEnterTransition picks the matching
		// sprite.
		this.isLogged = isLogged;
		
		// Only colour tweens are cancelled, so scale tweens from a running transition continue.
		actor.screen.tweenManager.killTarget(outSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(inSprite, SpriteAccessor.COLOR_A);
		
		if (isLogged)
		{	
			Tween.to(outSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
			
			Tween.to(inSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(actor.screen.tweenManager);
		}
		else
		{	
			Tween.to(outSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(actor.screen.tweenManager);
			
			Tween.to(inSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(actor.screen.tweenManager);
		}
	}

}
