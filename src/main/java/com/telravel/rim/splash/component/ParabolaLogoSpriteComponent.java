/*
 * Draws the splash logo and drives its fade cycle with tweens. On entry it fades alpha from 0 to 1
 * over a second, then, through its own callback, waits a second and fades back to 0 over another
 * second, and finally tells the owning actor it has disappeared. Exiting early skips the hold and
 * starts the fade-out at once. The user data on each tween tells the shared callback which stage
 * just ended.
 */
package com.telravel.rim.splash.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.splash.actor.ParabolaLogoActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class ParabolaLogoSpriteComponent extends AComponent implements ISpriteComponent, ITransition, TweenCallback {
	private static final String REGION = "parabola_logo";
	private static final int TWEEN_APPEARED = 0;
	private static final int TWEEN_DISAPPEARED = 1;

	private final Sprite sprite;
	private final float scale;

	public ParabolaLogoSpriteComponent(ParabolaLogoActor actor) {
		super(actor);

		this.sprite = new Sprite(actor.screen.game.assets.manager
			.get("textures/rim_atlas.pack", TextureAtlas.class)
			.findRegion(ParabolaLogoSpriteComponent.REGION));
		// A uniform factor makes the drawn width 810 units; a 405-pixel-wide region gives a scale
		// of 2, which doubles its height as well.
		this.scale = 810f / this.sprite.getRegionWidth();
		this.sprite.setSize(this.sprite.getRegionWidth() * this.scale, this.sprite.getRegionHeight() * this.scale);
		this.sprite.setOriginCenter();
		this.sprite.setCenter(0f, 0f);
	}

	@Override
	public void onEnterTransition() {
		// Killing the sprite's running tweens first stops an earlier fade-out from finishing later
		// and firing its callback over the new fade-in.
		super.actor.screen.tweenManager.killTarget(this.sprite);
		this.sprite.setAlpha(0f);
		Tween.to(this.sprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.setCallback(this).setUserData(ParabolaLogoSpriteComponent.TWEEN_APPEARED)
				.start(super.actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		this.disappear(0f);
	}

	@Override
	public void renderSprite(SpriteBatch spriteBatch) {
		this.sprite.draw(spriteBatch);
	}

	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public OrthographicCamera getCamera() {
		return super.actor.screen.spriteSystem.uiCamera;
	}

	private void disappear(float delay) {
		super.actor.screen.tweenManager.killTarget(this.sprite);
		Tween.to(this.sprite, SpriteAccessor.COLOR_A, 1f).delay(delay).target(0f)
				.setCallback(this).setUserData(ParabolaLogoSpriteComponent.TWEEN_DISAPPEARED)
				.start(super.actor.screen.tweenManager);
	}

	/**
	 * Tween Engine calls this on tween completion by default; the user data set when the tween was
	 * started selects the next stage: hold then fade out, or report disappearance.
	 */
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		switch ((int)source.getUserData()) {
			case ParabolaLogoSpriteComponent.TWEEN_APPEARED:
				this.disappear(1f);
				break;
			case ParabolaLogoSpriteComponent.TWEEN_DISAPPEARED:
				((ParabolaLogoActor)super.actor).onDisappeared();
				break;
		}
	}
}
