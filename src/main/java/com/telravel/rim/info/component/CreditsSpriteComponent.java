/*
 * Draws the credits image with the UI camera and animates it. On entry it grows from zero scale
 * while fading in. On exit it swells to 1.5 times its size while fading out, and the end of that
 * fade calls CreditsActor.onDisappeared. The constructor sizes and places the sprite once, and
 * each transition first cancels any tweens still running on it so the old and new tweens do not
 * fight.
 */
package com.telravel.rim.info.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.info.actor.CreditsActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class CreditsSpriteComponent extends AComponent
implements ISpriteComponent, ITransition, TweenCallback {

	////
	//// OPERATORS
	////

	public CreditsSpriteComponent(final CreditsActor iActor) {
		super(iActor);
		// Initialize sprite
		sprite = new Sprite(iActor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class).findRegion(REGION));
		// Factor that makes the drawn width equal INITIAL_WIDTH while keeping the aspect ratio;
		// for example, a region 405 wide gives 2, so the sprite is drawn 810 wide and twice the
		// region height tall.
		scale = INITIAL_WIDTH / sprite.getRegionWidth();
		sprite.setSize(sprite.getRegionWidth() * scale, sprite.getRegionHeight() * scale);
		// Must follow setSize because it uses the new width and height; this makes the scale
		// tweens grow around the sprite's middle.
		sprite.setOriginCenter();
		final float x = 0f;
		// A quarter of 1080*H/W; on a 1080x1920 screen that is 1920 * 0.25 = 480, so the image is
		// centered at (0, 480).
		final float y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * 0.25f;
		sprite.setCenter(x, y);
	}

	////
	//// ITransition
	////

	@Override
	public void onEnterTransition() {
		// Sprite
		actor.screen.tweenManager.killTarget(sprite);
		sprite.setAlpha(0f);
		sprite.setScale(0f);
		Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(1f).start(actor.screen.tweenManager);
		Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1f).start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		// Sprite
		actor.screen.tweenManager.killTarget(sprite);
		// Only the alpha tween carries the callback, so onEvent, which ignores the event type,
		// fires once per exit, not twice.
		Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(0f).setCallback(this).start(actor.screen.tweenManager);
		Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f).start(actor.screen.tweenManager);
	}

	////
	//// ISpriteComponent
	////

	@Override
	public void renderSprite(final SpriteBatch iSpriteBatch) {
		sprite.draw(iSpriteBatch);
	}

	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public OrthographicCamera getCamera() {
		return actor.screen.spriteSystem.uiCamera;
	}

	////
	//// TweenCallback
	////

	@Override
	public void onEvent(final int iEvent, final BaseTween<?> iTween) {
		((CreditsActor)actor).onDisappeared();
	}

	////
	//// COMPOSITION
	////

	private final Sprite sprite;
	private final float scale;

	////
	//// CONSTANTS
	////

	private static final float INITIAL_WIDTH = 810f;
	private static final String REGION = "authors";
}
