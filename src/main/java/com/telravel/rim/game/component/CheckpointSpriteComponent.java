/*
 * Holds and draws a checkpoint's visuals: a rim sprite flanked by two neon bar sprites, a looping
 * aura particle effect and a pass burst effect. set lays the three sprites out in a row centered
 * on the actor's position and distance, takes an aura from a static pool, and fades everything in.
 * onRimPassed swaps the rim for the pass burst and lets the aura run out. reset returns both
 * pooled effects and restores the rim's scale and alpha so the component can be reused. The
 * transition methods kill existing tweens on the three sprites before starting new ones on the
 * screen's tween manager.
 */
package com.telravel.rim.game.component;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.game.actor.CheckpointActor;
import com.telravel.rim.tweenaccessors.SpriteAccessor;

public class CheckpointSpriteComponent extends AComponent
implements ISpriteComponent, ITransition
{
	private static final String REGION_NEON = "neon";
	private static final String REGION_RIM = "rim";
	
	/**
	 * World-unit gap between the rim and each neon bar.
	 */
	private static final float ELEMENTS_MARGIN = 0.02f;
	
	/**
	 * Static, so one pool of each effect serves every checkpoint instance; each pool is created on
	 * the first set that finds it null.
	 */
	private static ParticleEffectPool passEffectPool;
	private static ParticleEffectPool auraEffectPool;
	
	public Sprite leftNeonSprite;
	public Sprite rightNeonSprite;
	public Sprite rimSprite;
	
	public ParticleEffectPool.PooledEffect passEffect;
	public ParticleEffectPool.PooledEffect auraEffect;
	
	/**
	 * Cleared by onRimPassed and turned back on by set.
	 */
	private boolean renderRim;
	
	/**
	 * The sprites are allocated once and reused; set only changes their region and layout.
	 */
	public CheckpointSpriteComponent()
	{
		this.leftNeonSprite = new Sprite();
		this.rightNeonSprite = new Sprite();
		this.rimSprite = new Sprite();
	}
	
	public void set(CheckpointActor actor)
	{
		super.set(actor);
		
		this.renderRim = true;
		
		this.leftNeonSprite.setRegion
		(actor.screen.game.assets.manager.get
		("textures/rim_atlas.pack",
		TextureAtlas.class).findRegion(REGION_NEON));
		
		this.rightNeonSprite.setRegion
		(actor.screen.game.assets.manager.get
		("textures/rim_atlas.pack",
		TextureAtlas.class).findRegion(REGION_NEON));
		
		this.rimSprite.setRegion
		(actor.screen.game.assets.manager.get
		("textures/rim_atlas.pack",
		TextureAtlas.class).findRegion(REGION_RIM));
		
		this.leftNeonSprite.setSize(1.2f, 0.17256f);
		this.rightNeonSprite.setSize(1.2f, 0.17256f);
		this.rimSprite.setSize(0.36f, 0.36f);
		
		this.leftNeonSprite.setOriginCenter();
		this.rightNeonSprite.setOriginCenter();
		this.rimSprite.setOriginCenter();
		
		// Each bar's center sits one rim half-width, the margin and one bar half-width from the
		// rim center. At scale 1 that is 0.18 + 0.02 + 0.6 = 0.8 to the right and to the left.
		this.rimSprite.setCenter(actor.getPosition(), actor.getDistance());
		this.rightNeonSprite.setCenter
		(actor.getPosition()
		+ this.rimSprite.getWidth() / 2.0f * this.rimSprite.getScaleX()
		+ ELEMENTS_MARGIN
		+ this.rightNeonSprite.getWidth() / 2.0f * this.rightNeonSprite.getScaleX(), actor.getDistance());
		this.leftNeonSprite.setCenter
		(actor.getPosition()
		- this.rimSprite.getWidth() / 2.0f * this.rimSprite.getScaleX()
		- ELEMENTS_MARGIN
		- this.leftNeonSprite.getWidth() / 2.0f * this.leftNeonSprite.getScaleX(), actor.getDistance());
		
		if(passEffectPool == null)
		{
			ParticleEffect effect = actor.screen.game.assets.manager.get
			("particles/rim_pass.px2",
			ParticleEffect.class);
			
			// The loaded template is scaled down by a factor of 128 once, before the pool is built
			// from it.
			effect.scaleEffect(0.0078125f);
			
			// libGDX pool with an initial capacity of 20 that keeps at most 100 freed effects for
			// reuse.
			passEffectPool = new ParticleEffectPool(effect, 20, 100);
		}
		
		if(auraEffectPool == null)
		{
			ParticleEffect effect = actor.screen.game.assets.manager.get
			("particles/rim_aura.px2",
			ParticleEffect.class);
			
			effect.scaleEffect(0.0078125f);
			
			auraEffectPool = new ParticleEffectPool(effect, 20, 100);
		}
		
		// The aura is placed at the rim center, not at a sprite corner.
		this.auraEffect = auraEffectPool.obtain();
		this.auraEffect.setPosition(actor.getPosition(), actor.getDistance());
		
		// Sets every sprite to alpha 0 and tweens it to 1 over one second.
		this.onEnterTransition();
	}
	
	@Override
	public void renderSprite(SpriteBatch batch)
	{
		if(this.renderRim)
		{
			this.rimSprite.draw(batch);
		}
		
		this.leftNeonSprite.draw(batch);
		this.rightNeonSprite.draw(batch);
		
		// The pass effect exists only after onRimPassed, and both effects are null after reset,
		// hence the checks.
		if(this.passEffect != null)
		{
			this.passEffect.draw(batch);
		}
		
		if(this.auraEffect != null)
		{
			this.auraEffect.draw(batch);
		}
	}
	
	@Override
	public void update(float delta)
	{
		if(this.passEffect != null)
		{
			this.passEffect.update(delta);
		}
		
		if(this.auraEffect != null)
		{
			this.auraEffect.update(delta);
		}
		
		// The effects are advanced before the base update runs.
		super.update(delta);
	}
	
	@Override
	public void reset()
	{
		// Done first so a running rim tween cannot write alpha back after the values below are
		// restored.
		this.actor.screen.tweenManager.killTarget(this.rimSprite);
		
		super.reset();
		
		if(this.passEffect != null)
		{
			// free returns the effect to its pool for the next obtain.
			this.passEffect.free();
		}
		this.passEffect = null;
		
		if(this.auraEffect != null)
		{
			this.auraEffect.free();
		}
		this.auraEffect = null;
		
		// Unit scale and full alpha for the rim before the next set.
		this.rimSprite.setScale(1.0f);
		this.rimSprite.setAlpha(1.0f);
	}
	
	@Override
	public int getOrder()
	{
		return 1;
	}
	
	@Override
	public OrthographicCamera getCamera()
	{
		return this.actor.screen.spriteSystem.dynamicCamera;
	}
	
	@Override
	public void onEnterTransition()
	{
		// Killing first keeps an exit fade that is still running from overriding the fade-in.
		this.actor.screen.tweenManager.killTarget(this.leftNeonSprite);
		this.actor.screen.tweenManager.killTarget(this.rightNeonSprite);
		this.actor.screen.tweenManager.killTarget(this.rimSprite);
		
		this.leftNeonSprite.setAlpha(0.0f);
		this.rightNeonSprite.setAlpha(0.0f);
		this.rimSprite.setAlpha(0.0f);
		
		Tween.to(this.leftNeonSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.rightNeonSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.rimSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(1.0f)
		.start(this.actor.screen.tweenManager);
	}
	
	@Override
	public void onExitTransition()
	{
		this.actor.screen.tweenManager.killTarget(this.leftNeonSprite);
		this.actor.screen.tweenManager.killTarget(this.rightNeonSprite);
		this.actor.screen.tweenManager.killTarget(this.rimSprite);
		
		// Fades all three sprites to 0 over one second, starting from whatever alpha they
		// currently have.
		Tween.to(this.leftNeonSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(0.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.rightNeonSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(0.0f)
		.start(this.actor.screen.tweenManager);
		
		Tween.to(this.rimSprite, SpriteAccessor.COLOR_A, 1.0f)
		.target(0.0f)
		.start(this.actor.screen.tweenManager);
	}
	
	public void onRimPassed()
	{
		CheckpointActor actor = (CheckpointActor)this.actor;
		
		// Takes a pass burst from the shared pool and places it at the checkpoint center; reset
		// frees it later.
		this.passEffect = passEffectPool.obtain();
		this.passEffect.setPosition(actor.getPosition(), actor.getDistance());
		// The aura's emitters stop restarting, so the effect ends once its live particles die.
		// Update and render keep handling it until reset.
		this.auraEffect.allowCompletion();
		this.renderRim = false;
	}
}
