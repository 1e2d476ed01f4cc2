/*
 * Draws the play button and its frame from the texture atlas, scaled so the frame is 270 units
 * wide, and animates both with tweens. Once started, the frame spins a full turn in a random
 * direction after a random delay of 1 to 3 seconds, and each finished spin schedules the next one
 * through onEvent. On entering, both sprites grow from scale 0 and fade in. On exiting, they grow
 * to 1.5 and fade out, and the end of the frame's fade calls the actor's onDissapeared.
 */
package com.telravel.rim.common.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.actor.PlayButtonActor;
import com.telravel.rim.summary.SummaryScreen;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class PlayButtonSpriteComponent extends AComponent
		implements ISpriteComponent, TweenCallback, ITransition {

	private static final float MIN_ROTATION_DELAY = 1f;
	
	private static final float MAX_ROTATION_DELAY = 3f;
	
	private static final String REGION_BUTTON = "play";
	
	private static final String REGION_FRAME = "play_frame";

	private static final int TWEEN_ROTATION_FINISHED = 0;
	
	private static final int TWEEN_DISAPPEARED = 1;
	
	public final Sprite frameSprite;
	
	public final Sprite buttonSprite;

	private final float scale;

	public PlayButtonSpriteComponent(PlayButtonActor actor) {
		super(actor);
		
		frameSprite = new Sprite(
				actor.screen.game.assets.manager.get(
						"textures/rim_atlas.pack", TextureAtlas.class)
							.findRegion(REGION_FRAME));
		// One scale for both sprites keeps their relative size; e.g. a 540-pixel-wide frame region
		// gives 0.5, which halves the button too.
		scale = 270f / frameSprite.getRegionWidth();
		frameSprite.setSize(frameSprite.getRegionWidth() * scale, 
				frameSprite.getRegionHeight() * scale);
		frameSprite.setOriginCenter();
		float y = 0f;
		if (actor.screen instanceof SummaryScreen) {
			// On the summary screen the button sits 10% of the view height below center, e.g.
			// 1080*1920/1080*-0.1 = -192 on a 1080x1920 display.
			y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * -0.1f;
		}
		frameSprite.setCenter(0, y);

		buttonSprite = new Sprite(
				actor.screen.game.assets.manager.get(
						"textures/rim_atlas.pack", TextureAtlas.class)
							.findRegion(REGION_BUTTON));
		buttonSprite.setSize(buttonSprite.getRegionWidth() * scale, 
				buttonSprite.getRegionHeight() * scale);
		buttonSprite.setOriginCenter();
		buttonSprite.setCenter(0, y);
	}
	
	@Override
	public void renderSprite(SpriteBatch batch) {
		// The button is drawn before the frame, so the frame overlaps it.
		buttonSprite.draw(batch);
		
		frameSprite.draw(batch);
	}

	@Override
	public int getOrder() {
		return 0;
	}
	
	@Override
	public OrthographicCamera getCamera() {
		return actor.screen.spriteSystem.uiCamera;
	}

	@Override
	public void start() {
		super.start();
		
		rotateFrame(MathUtils.random(MIN_ROTATION_DELAY, MAX_ROTATION_DELAY));
	}

	private void rotateFrame(float delay) {
		// Resetting to 0 makes each spin run from 0 to plus or minus 360, ending where it began.
		frameSprite.setRotation(0);
		
		float dir = MathUtils.randomBoolean() ? 1 : -1;
		
		Tween.to(frameSprite, SpriteAccessor.ROTATION, 1f)
			.delay(delay)
			.target(dir * 360)
			.setCallback(this)
			.setUserData(TWEEN_ROTATION_FINISHED)
			.start(actor.screen.tweenManager);
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// The tag set with setUserData tells the spin callback and the fade-out callback apart.
		int tween = (Integer) source.getUserData();
		switch (tween) {
		case TWEEN_ROTATION_FINISHED:
			rotateFrame(MathUtils.random(MIN_ROTATION_DELAY, MAX_ROTATION_DELAY));
			break;
		case TWEEN_DISAPPEARED:
			((PlayButtonActor) actor).onDissapeared();
			break;
		}
	}

	@Override
	public void onEnterTransition() {
		// Only alpha and scale tweens are killed, so a running frame spin survives the transition.
		actor.screen.tweenManager.killTarget(buttonSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(buttonSprite, SpriteAccessor.SCALE_XY);
		
		actor.screen.tweenManager.killTarget(frameSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(frameSprite, SpriteAccessor.SCALE_XY);
		
		// Starting from 0 alpha and 0 scale makes both sprites pop in from nothing over one
		// second.
		buttonSprite.setAlpha(0);
		buttonSprite.setScale(0);
		
		frameSprite.setAlpha(0);
		frameSprite.setScale(0);
		
		Tween.to(buttonSprite, SpriteAccessor.COLOR_A, 1f)
			.target(1)
			.start(actor.screen.tweenManager);
		
		Tween.to(buttonSprite, SpriteAccessor.SCALE_XY, 1f)
			.target(1f)
			.start(actor.screen.tweenManager);
		
		Tween.to(frameSprite, SpriteAccessor.COLOR_A, 1f)
			.target(1)
			.start(actor.screen.tweenManager);
		
		Tween.to(frameSprite, SpriteAccessor.SCALE_XY, 1f)
			.target(1f)
			.start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		actor.screen.tweenManager.killTarget(buttonSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(buttonSprite, SpriteAccessor.SCALE_XY);
		
		actor.screen.tweenManager.killTarget(frameSprite, SpriteAccessor.COLOR_A);
		actor.screen.tweenManager.killTarget(frameSprite, SpriteAccessor.SCALE_XY);
		
		Tween.to(buttonSprite, SpriteAccessor.COLOR_A, 1f)
		.target(0)
		.start(actor.screen.tweenManager);
		
		Tween.to(buttonSprite, SpriteAccessor.SCALE_XY, 1f)
			.target(1.5f)
			.start(actor.screen.tweenManager);
		
		// Only this fade carries the callback; the other three tweens also last one second, so all
		// of them end together.
		Tween.to(frameSprite, SpriteAccessor.COLOR_A, 1f)
			.target(0)
			.setCallback(this)
			.setUserData(TWEEN_DISAPPEARED)
			.start(actor.screen.tweenManager);
		
		Tween.to(frameSprite, SpriteAccessor.SCALE_XY, 1f)
			.target(1.5f)
			.start(actor.screen.tweenManager);
	}
	
}
