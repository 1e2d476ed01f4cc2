/*
 * Shows the final score by taking over the font, text, scale, colour and position objects of the
 * game screen's UI sprite component, so the score continues from where it was drawn during play.
 * Entry moves the text up and enlarges it with tweens, and exit fades its colour alpha to 0. These
 * fields are null until onEnterTransition runs, and they stay null when the previous screen was
 * not a GameScreen.
 */
package com.telravel.rim.summary.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.summary.actor.ScoreActor;
import com.telravel.rim.tweenaccessors.ColorAccessor;
import com.telravel.rim.tweenaccessors.Vector2Accessor;

public class ScoreSpriteComponent extends AComponent implements ISpriteComponent, ITransition {
	private BitmapFont font;
	private com.badlogic.gdx.utils.StringBuilder stringBuilder;
	private Vector2 fontPosition;
	private Vector2 fontScale;
	private Color fontColor;

	public ScoreSpriteComponent(ScoreActor actor) {
		super(actor);
	}

	@Override
	public void onEnterTransition() {
		this.inherit();

		// Tweens
		super.actor.screen.tweenManager.killTarget(this.fontPosition, Vector2Accessor.Y);
		// The target y is a tenth of the layout height above centre plus half the cap height; on a
		// 1080x1920 display that is 192 plus half the cap height.
		float y = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * 0.1f +
			this.font.getCapHeight() / 2f;
		Tween.to(this.fontPosition, Vector2Accessor.Y, 1f).target(y)
				.start(super.actor.screen.tweenManager);
		// Only the y component of fontScale is tweened, to 1.5 times x, and renderSprite uses y as
		// the uniform scale, so x stays the fixed base.
		Tween.to(this.fontScale, Vector2Accessor.Y, 1f).target(this.fontScale.x * 1.5f)
				.start(super.actor.screen.tweenManager);
	}

	@Override
	public void onExitTransition() {
		super.actor.screen.tweenManager.killTarget(this.fontColor);
		Tween.to(this.fontColor, ColorAccessor.ALPHA, 1f).target(0f)
				.start(super.actor.screen.tweenManager);
	}

	@Override
	public void renderSprite(SpriteBatch spriteBatch) {
		this.font.setColor(this.fontColor);
		// The font object is shared with the game screen, so its colour and scale are set again on
		// every draw.
		this.font.getData().setScale(this.fontScale.y);
		// Centres the text in a 1080-wide box starting at fontPosition.x, with wrapping on.
		this.font.draw(spriteBatch, this.stringBuilder, this.fontPosition.x,
			this.fontPosition.y, 1080f, Align.center, true);
	}

	@Override
	public int getOrder() {
		return 0;
	}

	@Override
	public OrthographicCamera getCamera() {
		return super.actor.screen.spriteSystem.uiCamera;
	}

	/**
	 * The references are assigned directly, so the objects are shared with the game screen's
	 * component, and tweens here change its state too.
	 */
	private void inherit() {
		// Reuse the score text state of the game screen's UI actor
		final AScreen sourceScreen = super.actor.screen.game.transitionSource;
		if (null != sourceScreen && sourceScreen instanceof GameScreen) {
			GameScreen gs = ((GameScreen)sourceScreen);
			this.font = gs.state.userInterfaceActor.spriteComponent.font;
			this.stringBuilder = gs.state.userInterfaceActor.spriteComponent.stringBuilder;
			this.fontScale = gs.state.userInterfaceActor.spriteComponent.fontScale;
			this.fontColor = gs.state.userInterfaceActor.spriteComponent.fontColor;
			this.fontPosition = gs.state.userInterfaceActor.spriteComponent.fontPosition;
		}
	}
}
