/*
 * Draws the in-game overlay on the UI camera: the score text, plus start and game-over banners
 * that fade and scale briefly when shown. Tweens on the screen's tween manager animate fields of
 * this component (the banner sprites, fontScale and fontColor), and renderSprite copies those
 * values to the font before each draw. When a banner's scale tween completes, it calls back into
 * onEvent, which hides that banner. update rebuilds the score string from the game screen's state
 * every frame.
 */
package com.telravel.rim.game.component;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.telravel.rim.RimGame;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.game.GameScreen;
import com.telravel.rim.game.actor.GameUserInterface;
import com.telravel.rim.menu.MenuScreen;
import com.telravel.rim.tweenaccessors.ColorAccessor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;
import com.telravel.rim.tweenaccessors.Vector2Accessor;

public class GameUserInterfaceSpriteComponent extends AComponent
implements ISpriteComponent, TweenCallback, ITransition
{
	/**
	 * Tween user data values that onEvent switches on to tell which banner finished.
	 */
	private static final int TWEEN_GAME_STARTED = 0;
	private static final int TWEEN_GAME_OVER = 1;
	
	private static final String REGION_GAME_START = "start";
	private static final String REGION_GAME_OVER = "game_over";
	
	/**
	 * The start banner grows from 1 to this scale; the game-over banner shrinks from it to 1.
	 */
	private static final float GAMEFLOW_NOTIFICATION_MAX_SCALE = 2.0f;
	
	private Sprite gameStartSprite;
	private Sprite gameOverSprite;
	
	private boolean renderGameStart;
	private boolean renderGameOver;
	
	/**
	 * fontScale.x holds the resting scale and fontScale.y the scale actually applied to the font,
	 * which startScoreChangeNotification animates.
	 */
	public BitmapFont font;
	public com.badlogic.gdx.utils.StringBuilder stringBuilder;
	public Vector2 fontScale;
	public Color fontColor;
	public Vector2 fontPosition;
	
	public GameUserInterfaceSpriteComponent(GameUserInterface actor)
	{
		super(actor);
		
		this.gameStartSprite = new Sprite
		(actor.screen.game.assets.manager.get
		("textures/rim_atlas.pack",
		TextureAtlas.class).findRegion(REGION_GAME_START));
		
		this.gameOverSprite = new Sprite
		(actor.screen.game.assets.manager.get
		("textures/rim_atlas.pack",
		TextureAtlas.class).findRegion(REGION_GAME_OVER));
		
		// Width is fixed at 540 and height keeps the region's aspect ratio: a 200 by 100 region
		// becomes 540 by 270.
		this.gameStartSprite.setSize
		(540,
		540 * this.gameStartSprite.getHeight() / this.gameStartSprite.getWidth());
		
		this.gameOverSprite.setSize
		(540,
		540 * this.gameOverSprite.getHeight() / this.gameOverSprite.getWidth());
		
		this.gameStartSprite.setOriginCenter();
		this.gameOverSprite.setOriginCenter();
		
		// Starts at its enlarged scale, the same scale showGameOver starts from.
		this.gameOverSprite.setScale(GAMEFLOW_NOTIFICATION_MAX_SCALE);
		
		this.gameStartSprite.setCenter(0, 0);
		this.gameOverSprite.setCenter(0, 0);
		
		this.font = actor.screen.game.assets.manager.get("fonts/game.fnt", BitmapFont.class);
		
		this.stringBuilder = new com.badlogic.gdx.utils.StringBuilder();
		
		this.fontScale = new Vector2(3.0f, 3.0f);
		// Applied before capHeight is read below, so the vertical offset uses the scaled cap
		// height.
		this.font.getData().setScale(this.fontScale.y);
		
		this.fontColor = Color.WHITE.cpy();
		
		// An x of -540 with a 1080-wide target band centers the text on x = 0. y is half the
		// height that a 1080-wide view has at the screen's aspect ratio (960 on a 1080 by 1920
		// screen), less a quarter of the cap height.
		this.fontPosition = new Vector2
		(-540,
		1080.0f * Gdx.graphics.getHeight() / Gdx.graphics.getWidth() * 0.5f - font.getCapHeight() * 0.25f);
	}
	
	@Override
	public void renderSprite(SpriteBatch batch)
	{
		if(this.renderGameStart)
		{
			this.gameStartSprite.draw(batch);
		}
		
		if(this.renderGameOver)
		{
			this.gameOverSprite.draw(batch);
		}
		
		// Tweens change only fontColor and fontScale, so their values are copied to the font here
		// before every draw.
		this.font.setColor(this.fontColor);
		this.font.getData().setScale(this.fontScale.y);
		this.font.draw
		(batch, this.stringBuilder, this.fontPosition.x, this.fontPosition.y, 1080, Align.center, true);
	}
	
	@Override
	public void update(float delta)
	{
		super.update(delta);
		// Resetting the length reuses the same builder instead of allocating a new string each
		// frame.
		this.stringBuilder.setLength(0);
		this.stringBuilder.append(((GameScreen)this.actor.screen).state.getScore());
	}
	
	@Override
	public int getOrder()
	{
		return 2;
	}
	
	@Override
	public OrthographicCamera getCamera()
	{
		return this.actor.screen.spriteSystem.uiCamera;
	}
	
	@Override
	public void onEnterTransition()
	{
		// Kills any running tween on the color so it cannot fight the fade-in.
		this.actor.screen.tweenManager.killTarget(this.fontColor);
		this.fontColor.a = 0.0f;
		Tween.to(this.fontColor, ColorAccessor.ALPHA, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
	}
	
	@Override
	public void onExitTransition()
	{
		// The score fades out only when leaving for the menu; other destinations keep it visible.
		if(this.actor.screen.game.transitionDestination instanceof MenuScreen)
		{
			Tween.to(this.fontColor, ColorAccessor.ALPHA, 1.0f)
			.target(0.0f)
			.start(this.actor.screen.tweenManager);
		}
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source)
	{
		// Only the two scale tweens carry user data and this callback, and the tween engine fires
		// callbacks on completion by default, so the value here is one of the two constants.
		switch((Integer)source.getUserData())
		{
			case TWEEN_GAME_STARTED:
				this.renderGameStart = false;
			break;
			
			case TWEEN_GAME_OVER:
				this.renderGameOver = false;
			break;
		}
	}
	
	public void showGameStart()
	{
		// The flag is cleared again in onEvent once the scale tween ends.
		this.renderGameStart = true;
		this.gameStartSprite.setAlpha(0.0f);
		this.gameStartSprite.setScale(1.0f);
		// Cancels tweens from a previous call so repeated calls restart the animation instead of
		// stacking.
		this.actor.screen.tweenManager.killTarget(this.gameStartSprite);
		
		// Timeline: alpha rises from 0 to 1 during the first second and falls back to 0 during the
		// second. Meanwhile the scale grows from 1 to 2 across both seconds.
		Tween.to(this.gameStartSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.gameStartSprite, SpriteAccessor.COLOR_A, 1.0f)
		.delay(1.0f)
		.target(0.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.gameStartSprite, SpriteAccessor.SCALE_XY, 2.0f)
		.target(GAMEFLOW_NOTIFICATION_MAX_SCALE)
		.setUserData(TWEEN_GAME_STARTED)
		.setCallback(this)
		.start(this.actor.screen.tweenManager);
	}
	
	public void showGameOver()
	{
		this.renderGameOver = true;
		this.gameOverSprite.setAlpha(0.0f);
		this.gameOverSprite.setScale(GAMEFLOW_NOTIFICATION_MAX_SCALE);
		this.actor.screen.tweenManager.killTarget(this.gameOverSprite);
		
		Tween.to(this.gameOverSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.gameOverSprite, SpriteAccessor.COLOR_A, 1.0f)
		.delay(1.0f)
		.target(0.0f)
		.start(this.actor.screen.tweenManager);
		
		// Mirror of showGameStart: the banner shrinks from 2 to 1 over two seconds while fading in
		// and out.
		Tween.to(this.gameOverSprite, SpriteAccessor.SCALE_XY, 2.0f)
		.target(1.0f)
		.setUserData(TWEEN_GAME_OVER)
		.setCallback(this)
		.start(this.actor.screen.tweenManager);
	}
	
	public void startScoreChangeNotification()
	{
		// Killing both targets restarts the effect on rapid score changes rather than layering
		// tweens.
		this.actor.screen.tweenManager.killTarget(this.fontScale);
		this.actor.screen.tweenManager.killTarget(this.fontColor);
		
		// With a resting scale of 3, the text pops to scale 6 and takes the game color. Both then
		// return to 3 and white within a quarter second.
		this.fontScale.y = GAMEFLOW_NOTIFICATION_MAX_SCALE * this.fontScale.x;
		this.fontColor.set(RimGame.COLOR);
		
		Tween.to(this.fontScale, Vector2Accessor.Y, 0.25f)
		.target(this.fontScale.x)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.fontColor, ColorAccessor.RGB, 0.25f)
		.target(1.0f, 1.0f, 1.0f)
		.start(this.actor.screen.tweenManager);
	}
}
