/*
 * Draws the signed-in user's name, fetched from the game service on every frame, as centred text
 * below the screen centre, and only while isLogged is true. Visibility is animated through the
 * alpha of fontColor, a private copy of white that the screen's tween manager drives.
 * onLoggedChange stores the flag and fades the text in or out. The enter and exit transitions fade
 * the text only when a user is signed in.
 */
package com.telravel.rim.menu.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.menu.actor.UsernameActor;
import com.telravel.rim.tweenaccessors.ColorAccessor;

public class UsernameSpriteComponent extends AComponent implements ISpriteComponent, ITransition
{
	public BitmapFont font;
	public Vector2 fontScale;
	public Vector2 fontPosition;
	public Color fontColor;
	public com.badlogic.gdx.utils.StringBuilder stringBuilder;
	private boolean isLogged;
	
	public UsernameSpriteComponent(UsernameActor actor) 
	{
		super(actor);
		
		this.font = actor.screen.game.assets.manager.get("fonts/game.fnt", BitmapFont.class);
		this.stringBuilder = new com.badlogic.gdx.utils.StringBuilder();
		this.fontScale = new Vector2(1, 1);
		// A copy is tweened so the shared Color.WHITE constant is never altered. Alpha starts at 0
		// so the name stays invisible until it is faded in.
		fontColor = Color.WHITE.cpy();
		fontColor.a = 0f;
		
		// On a 1080x1920 screen this gives 1920 * -0.4 = -768.
		float cornerY = 1080f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth(); 
		cornerY *= -0.4f;
		
		// An x of -540, together with the 1080 target width passed to draw, spans -540 to 540, so
		// centre alignment places the name around x = 0.
		this.fontPosition = new Vector2(-540f, cornerY);
	}
	
	@Override
	public void renderSprite(SpriteBatch batch) {
		if (isLogged)
		{
			// Colour and scale are set on every draw because the asset manager returns one
			// BitmapFont instance per file, which other code can change. Only fontScale.y is
			// applied, and it scales both axes.
			font.setColor(fontColor);
			font.getData().setScale(fontScale.y);
			font.draw(batch, 
				actor.screen.game.gameService.getUserName(), fontPosition.x, fontPosition.y,
				1080f, Align.center, true);
		}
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
	public void onEnterTransition() 
	{
		if (isLogged)
		{
			// Alpha is reset to 0 so the fade always starts from invisible, even if an earlier
			// tween left it partly visible.
			actor.screen.tweenManager.killTarget(fontColor);
			fontColor.a = 0f;
			
			Tween.to(fontColor, ColorAccessor.ALPHA, 1f).target(1f)
				.start(actor.screen.tweenManager);
		}
	}

	@Override
	public void onExitTransition() 
	{
		if (isLogged)
		{
			Tween.to(fontColor, ColorAccessor.ALPHA, 1f).target(0f)
				.start(actor.screen.tweenManager);
		}
	}

	public void onLoggedChange(boolean isLogged) 
	{
		this.isLogged = isLogged;
		
		actor.screen.tweenManager.killTarget(fontColor);
		
		if (isLogged)			
			Tween.to(fontColor, ColorAccessor.ALPHA, 1f).target(1f)
				.start(actor.screen.tweenManager);
		else			
			Tween.to(fontColor, ColorAccessor.ALPHA, 1f).target(0f)
				.start(actor.screen.tweenManager);
	}
}
