/*
 * Draws the new-record badge: a label, a ring image and a star layered on the rings, all scaled by
 * one factor and placed on the vertical centre line of a layout 1080 units wide. Starting the
 * component begins endless tweens that spin the star and pulse the label and star in size.
 * Transitions separately fade the alpha of all three sprites in or out over one second. Because
 * the fades kill only alpha tweens, the spin and pulse keep running through them.
 */
package com.telravel.rim.summary.component;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.summary.actor.RecordActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class RecordSpriteComponent extends AComponent implements ISpriteComponent, ITransition {
	private static final String REGION_LABEL = "new_record";
	private static final String REGION_STAR = "new_record_star";
	private static final String REGION_RINGS = "new_record_rings";

	public final Sprite labelSprite;
	public final Sprite starSprite;
	public final Sprite ringsSprite;
	private final float scale;

	public RecordSpriteComponent(RecordActor actor) {
		super(actor);

		this.labelSprite = new Sprite(actor.screen.game.assets.manager
			.get("textures/rim_atlas.pack", TextureAtlas.class)
			.findRegion(RecordSpriteComponent.REGION_LABEL));
		// The label sets the shared scale so it is 540 units wide; the rings and star reuse that
		// factor, so their size relative to the label stays as in the atlas.
		this.scale = 540f / this.labelSprite.getRegionWidth();
		this.labelSprite.setSize(this.labelSprite.getRegionWidth() * this.scale,
			this.labelSprite.getRegionHeight() * this.scale);
		this.labelSprite.setOriginCenter();
		// Converts the screen height to units on a 1080-wide layout and takes a quarter of it
		// above centre; a 1080x1920 display gives a height of 1920 and a y of 480.
		float y = Gdx.graphics.getHeight() * 1080f / Gdx.graphics.getWidth() * 0.25f;
		this.labelSprite.setCenter(0f, y);

		this.ringsSprite = new Sprite(actor.screen.game.assets.manager
			.get("textures/rim_atlas.pack", TextureAtlas.class)
			.findRegion(RecordSpriteComponent.REGION_RINGS));
		this.ringsSprite.setSize(this.ringsSprite.getRegionWidth() * this.scale,
			this.ringsSprite.getRegionHeight() * this.scale);
		this.ringsSprite.setOriginCenter();
		// The rings sit 35% of that height above centre, 672 on a 1080x1920 display, and the star
		// reuses this y so it is centred on the rings.
		y = Gdx.graphics.getHeight() * 1080f / Gdx.graphics.getWidth() * 0.35f;
		this.ringsSprite.setCenter(0f, y);

		this.starSprite = new Sprite(actor.screen.game.assets.manager
			.get("textures/rim_atlas.pack", TextureAtlas.class)
			.findRegion(RecordSpriteComponent.REGION_STAR));
		this.starSprite.setSize(this.starSprite.getRegionWidth() * this.scale,
			this.starSprite.getRegionHeight() * this.scale);
		this.starSprite.setOriginCenter();
		this.starSprite.setCenter(0f, y);
	}

	/**
	 * Drawing the label first and the star last puts the star on top of the rings.
	 */
	@Override
	public void renderSprite(SpriteBatch spriteBatch) {
		this.labelSprite.draw(spriteBatch);
		this.ringsSprite.draw(spriteBatch);
		this.starSprite.draw(spriteBatch);
	}

	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public OrthographicCamera getCamera() {
		return super.actor.screen.spriteSystem.uiCamera;
	}

	@Override
	public void onEnterTransition() {
		this.appear();
	}

	@Override
	public void onExitTransition() {
		this.disappear();
	}

	/**
	 * The spin and pulse repeat without end, and the fade methods never stop them because those
	 * kill only alpha tweens.
	 */
	@Override
	public void start() {
		super.start();
		this.rotateStar();
		this.bounce();
	}

	private void appear() {
		// Killing only the alpha tween of each sprite stops a running fade from fighting this one,
		// while the rotation and scale tweens stay alive.
		super.actor.screen.tweenManager.killTarget(this.labelSprite, SpriteAccessor.COLOR_A);
		super.actor.screen.tweenManager.killTarget(this.starSprite, SpriteAccessor.COLOR_A);
		super.actor.screen.tweenManager.killTarget(this.ringsSprite, SpriteAccessor.COLOR_A);

		Tween.to(this.labelSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.starSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.ringsSprite, SpriteAccessor.COLOR_A, 1f).target(1f)
				.start(super.actor.screen.tweenManager);
	}

	private void disappear() {
		super.actor.screen.tweenManager.killTarget(this.labelSprite, SpriteAccessor.COLOR_A);
		super.actor.screen.tweenManager.killTarget(this.starSprite, SpriteAccessor.COLOR_A);
		super.actor.screen.tweenManager.killTarget(this.ringsSprite, SpriteAccessor.COLOR_A);

		Tween.to(this.labelSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.starSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.ringsSprite, SpriteAccessor.COLOR_A, 1f).target(0f)
				.start(super.actor.screen.tweenManager);
	}

	private void rotateStar() {
		// One full turn every 2 seconds at constant speed; each repeat restarts from the starting
		// rotation with zero delay, and 0 and 360 look the same, so the loop shows no jump.
		Tween.to(this.starSprite, SpriteAccessor.ROTATION, 2f).target(360f)
				.ease(TweenEquations.easeNone).repeat(Tween.INFINITY, 0)
				.start(super.actor.screen.tweenManager);
	}

	private void bounce() {
		// repeatYoyo swings between the sprite's current scale and 1.2, so each half-cycle takes
		// 0.5 seconds and a full pulse takes one second.
		Tween.to(this.labelSprite, SpriteAccessor.SCALE_XY, 0.5f).target(1.2f)
				.repeatYoyo(Tween.INFINITY, 0)
				.start(super.actor.screen.tweenManager);
		Tween.to(this.starSprite, SpriteAccessor.SCALE_XY, 0.5f).target(1.2f)
				.repeatYoyo(Tween.INFINITY, 0)
				.start(super.actor.screen.tweenManager);
	}
}
