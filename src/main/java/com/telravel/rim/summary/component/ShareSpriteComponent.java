/*
 * Draws the share button below centre, scaled to 270 units wide. Entry resets alpha and scale to 0
 * and tweens both to 1 over a second, so the button pops in. Exit fades alpha to 0 while growing
 * the scale to 1.5. Each transition first kills all tweens on the sprite, so a new transition
 * cancels whatever the previous one left running.
 */
package com.telravel.rim.summary.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.summary.actor.ShareActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class ShareSpriteComponent extends AComponent implements ISpriteComponent, ITransition {
	private static final String REGION = "share";

	public final Sprite sprite;
	private final float scale;

	public ShareSpriteComponent(ShareActor actor) {
		super(actor);

		this.sprite = new Sprite(actor.screen.game.assets.manager
			.get("textures/rim_atlas.pack", TextureAtlas.class)
			.findRegion(ShareSpriteComponent.REGION));
		// A uniform factor based on the region width makes the width 270 and keeps the region's
		// aspect ratio.
		this.scale = 270f / this.sprite.getRegionWidth();
		this.sprite.setSize(this.sprite.getRegionWidth() * this.scale,
			this.sprite.getRegionHeight() * this.scale);
		this.sprite.setOriginCenter();
		// Places the centre 30% of the virtual height below middle, minus half the sprite's
		// height. A 1080x1920 screen gives -576 before that term.
		float y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * -0.3f -
			this.sprite.getHeight() / 2f;
		this.sprite.setCenter(0f, y);
	}

	@Override
	public void onEnterTransition() {
		super.actor.screen.tweenManager.killTarget(this.sprite);
		this.sprite.setAlpha(0f);
		// With the origin at the centre, scale 0 makes the button grow outward from its middle.
		this.sprite.setScale(0f);
		Tween.to(this.sprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.sprite, SpriteAccessor.SCALE_XY, 1f).target(1f)
				.start(super.actor.screen.tweenManager);
	}	

	@Override
	public void onExitTransition() {
		super.actor.screen.tweenManager.killTarget(this.sprite);
		Tween.to(this.sprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(super.actor.screen.tweenManager);
		// The scale and alpha tweens run together, so the button grows to 1.5 times its size as it
		// fades.
		Tween.to(this.sprite, SpriteAccessor.SCALE_XY, 1f).target(1.5f)
				.start(super.actor.screen.tweenManager);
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
}
