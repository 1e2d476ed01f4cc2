/*
 * Draws the more-apps button with the UI camera, scaled to 216 wide, and places its bottom-right
 * corner at (0, -Y), where Y is a quarter of 1080*H/W. This puts it in the upper-left cell of the
 * 2x2 grid shared with the other info buttons. On entry it grows from zero scale while fading in;
 * on exit it fades out while swelling to 1.5 times its size, with no callback.
 */
package com.telravel.rim.info.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.info.actor.MoreAppsButtonActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class MoreAppsButtonSpriteComponent extends AComponent
implements ISpriteComponent, ITransition {

	////
	//// OPERATORS
	////

	public MoreAppsButtonSpriteComponent(final MoreAppsButtonActor iActor) {
		super(iActor);
		// Initialize sprite
		sprite = new Sprite(actor.screen.game.assets.manager.get("textures/rim_atlas.pack", TextureAtlas.class).findRegion(REGION));
		// For example, a region 72 wide gives a scale of 3, which triples both sides in setSize.
		scale = INITIAL_WIDTH / sprite.getRegionWidth();
		sprite.setSize(sprite.getRegionWidth() * scale, sprite.getRegionHeight() * scale);
		// Set after sizing so that the scale tweens grow around the sprite's middle.
		sprite.setOriginCenter();
		// A negative half width puts the right edge on x = 0.
		final float x = -sprite.getWidth() / 2f;
		// On a 1080x1920 screen this is -480 + h/2, so the bottom edge lies on y = -480.
		final float y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * -0.25f + sprite.getHeight() / 2f;
		sprite.setCenter(x, y);
	}

	////
	//// ITransition
	////

	@Override
	public void onEnterTransition() {
		// Sprite
		actor.screen.tweenManager.killTarget(sprite);
		// Starting from zero alpha and zero scale gives every entry the same start, even if the
		// last exit was cut short.
		sprite.setAlpha(0f);
		sprite.setScale(0f);
		Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(1f).start(actor.screen.tweenManager);
		Tween.to(sprite, SpriteAccessor.SCALE_XY, 1f).target(1f).start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		// Sprite
		actor.screen.tweenManager.killTarget(sprite);
		Tween.to(sprite, SpriteAccessor.COLOR_A, 1f).target(0f).start(actor.screen.tweenManager);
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
	//// COMPOSITION
	////

	public final Sprite sprite;
	private final float scale;

	////
	//// CONSTANTS
	////

	private static final float INITIAL_WIDTH = 216f;
	private static final String REGION = "more_apps";
}
