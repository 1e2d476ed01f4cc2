/*
 * Draws two full-screen background layers that rotate in opposite directions, the far one at 3 and
 * the near one at -6 degrees per second of delta. On transitions it fades both layers in or out
 * over one second. On entering, it first copies both rotations from the menu screen's background
 * when that screen is the transition source, so the spin carries on across the switch. update
 * rotates first, then calls super.update so the base component's stop retry still runs.
 */
package com.telravel.rim.common.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.actor.BackgroundActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class BackgroundSpriteComponent extends AComponent
		implements ISpriteComponent, ITransition {

	private final static float FAR_SPRITE_ANGULAR_VELOCITY = 3f;

	private final static float NEAR_SPRITE_ANGULAR_VELOCITY = -6f;
	
	private final Sprite nearSprite;
	
	private final Sprite farSprite;
	
	public BackgroundSpriteComponent(BackgroundActor actor) {
		super(actor);
		
		nearSprite = new Sprite(
				actor.screen.game.assets.manager.get(
						"textures/rim_background_lines.png", Texture.class));
		
		farSprite = new Sprite(
				actor.screen.game.assets.manager.get(
						"textures/rim_background.png", Texture.class));
		
		// The size is 1080 times the height-to-width ratio, e.g. 1080*1920/1080 = 1920 on a
		// 1080x1920 display. Both sprites are square, centered on (0, 0), and rotate about their
		// centers.
		float dim = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		
		nearSprite.setSize(dim, dim);
		farSprite.setSize(dim, dim);
		
		nearSprite.setOriginCenter();
		farSprite.setOriginCenter();
		
		nearSprite.setCenter(0, 0);
		farSprite.setCenter(0, 0);
	}
	
	private void inherit() {
		AScreen sourceScreen = actor.screen.game.transitionSource;
		// Rotation is copied only from a MenuScreen source; otherwise the current rotations are
		// kept.
		if (sourceScreen != null && sourceScreen instanceof MenuScreen) {
			nearSprite.setRotation(((MenuScreen) sourceScreen).state.backgroundActor.spriteComponent.nearSprite.getRotation());
			farSprite.setRotation(((MenuScreen) sourceScreen).state.backgroundActor.spriteComponent.farSprite.getRotation());
		}
	}

	@Override
	public void renderSprite(SpriteBatch batch) {
		// The far layer is drawn first so the near lines appear on top of it.
		farSprite.draw(batch);
		nearSprite.draw(batch);
	}

	@Override
	public void update(float delta) {
		rotate(delta);
		
		super.update(delta);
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
	public void onEnterTransition() {
		inherit();
		appear();
	}
		
	public void appear() {
		// Running tweens on each sprite are killed first so an earlier fade cannot fight the new
		// one, and alpha then restarts from 0.
		actor.screen.tweenManager.killTarget(nearSprite);
		actor.screen.tweenManager.killTarget(farSprite);
		
		nearSprite.setAlpha(0);
		farSprite.setAlpha(0);
		
		Tween.to(nearSprite, SpriteAccessor.COLOR_A, 1f)
			.target(1)
			.start(actor.screen.tweenManager);

		Tween.to(farSprite, SpriteAccessor.COLOR_A, 1f)
			.target(1)
			.start(actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		disappear();
	}

	public void disappear() {
		actor.screen.tweenManager.killTarget(nearSprite);
		actor.screen.tweenManager.killTarget(farSprite);
		
		Tween.to(nearSprite, SpriteAccessor.COLOR_A, 1f)
			.target(0)
			.start(actor.screen.tweenManager);

		Tween.to(farSprite, SpriteAccessor.COLOR_A, 1f)
			.target(0)
			.start(actor.screen.tweenManager);
	}
	
	private void rotate(float delta) {
		nearSprite.rotate(NEAR_SPRITE_ANGULAR_VELOCITY * delta);
		farSprite.rotate(FAR_SPRITE_ANGULAR_VELOCITY * delta);
	}
	
}
