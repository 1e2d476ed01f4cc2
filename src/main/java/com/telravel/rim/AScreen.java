/*
 * Base class for game screens that runs one fixed pipeline each frame: tweens, input, physics,
 * per-actor updates and sprite updates, then clearing and drawing sprites around a light pass.
 * Components report their start and stop to the screen, which routes each one into the list of
 * every system whose interface it implements. Actors in the actors array receive update, dispose
 * and transition callbacks in array order.
 */
package com.telravel.rim;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.ITransition;
import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.common.component.ILightComponent;
import com.telravel.rim.common.component.IPhysicComponent;
import com.telravel.rim.common.component.ISpriteComponent;
import com.telravel.rim.systems.InputSystem;
import com.telravel.rim.systems.LightsSystem;
import com.telravel.rim.systems.PhysicSystem;
import com.telravel.rim.systems.SpriteSystem;

public abstract class AScreen implements Screen {

	//tween manager
	public final TweenManager tweenManager = new TweenManager();

	//reference to the game class
	public final RimGame game;

	//systems
	public SpriteSystem spriteSystem = new SpriteSystem(this);
	/**
	 * Field initializers run before the constructor body assigns game, so each system is
	 * constructed while this screen's game field is still null.
	 */
	public PhysicSystem physicSystem = new PhysicSystem(this);
	public InputSystem inputSystem = new InputSystem(this);
	public LightsSystem lightSystem = new LightsSystem(this);

	//actors
	public final Array<AActor> actors = new Array<AActor>();
	
	//delta time modifier
	public final Vector2 deltaModifier = new Vector2(1f, 1f);
	
	public AScreen(RimGame p_game) {
		game = p_game;
	}
	
	@Override
	public void render(float p_delta) {

		// Tweens get the raw frame delta, before the scaling below: with delta 0.016 and
		// deltaModifier.y 0.5, tweens advance by 0.016 while input, physics, actors and sprites
		// receive 0.008.
		tweenManager.update(p_delta);

		//scale delta by the modifier
		p_delta *= deltaModifier.y;
		
		inputSystem.update(p_delta);

		physicSystem.update(p_delta);

		//update actors
		for (AActor actor : actors) {
			actor.update(p_delta);
		}

		spriteSystem.update(p_delta);

		//render
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Sprites are drawn in two calls, with 0, 0 before the light system runs and 1, 2 after
		// it, so reordering these three lines changes what is drawn before and after the light
		// pass.
		spriteSystem.render(p_delta, 0, 0);
		lightSystem.update(p_delta);
		spriteSystem.render(p_delta, 1, 2);
	}

	@Override
	public void show() {
		// Sends all libGDX input to this screen's input system whenever the screen becomes
		// current.
		Gdx.input.setInputProcessor(inputSystem);
	}

	@Override
	public void dispose() {
		spriteSystem.dispose();
		physicSystem.dispose();
		inputSystem.dispose();
		lightSystem.dispose();
		
		for (AActor actor : actors) {
			actor.dispose();
		}
	}
	
	/**
	 * Components are added to internal listers according to their type.
	 */
	public void onComponentStarted(AComponent comp) {
		// The false flag makes contains compare by identity, so starting a component twice
		// registers it once, and a component that implements several interfaces joins each
		// matching system.
		if(comp instanceof ILightComponent && !lightSystem.lightComponents.contains((ILightComponent) comp, false)) {
			lightSystem.lightComponents.add((ILightComponent) comp);
		}
		if(comp instanceof IInputComponent && !inputSystem.inputComponents.contains((IInputComponent) comp, false)) {
			inputSystem.inputComponents.add((IInputComponent) comp);
		}
		if(comp instanceof IPhysicComponent && !physicSystem.physicComponents.contains((IPhysicComponent) comp, false)) {
			physicSystem.physicComponents.add((IPhysicComponent) comp);
		}
		if(comp instanceof ISpriteComponent && !spriteSystem.spriteComponents.contains((ISpriteComponent) comp, false)) {
			spriteSystem.spriteComponents.add((ISpriteComponent) comp);
		}
	}
	
	/**
	 * Components are removed from their internal listeners according to their type.
	 */
	public void onComponentStopped(AComponent comp) {
		// removeValue also compares by identity and does nothing when the component is not in that
		// list.
		if(comp instanceof ILightComponent) {
			lightSystem.lightComponents.removeValue((ILightComponent) comp, false);
		}
		if(comp instanceof IInputComponent) {
			inputSystem.inputComponents.removeValue((IInputComponent) comp, false);
		}
		if(comp instanceof IPhysicComponent) {
			physicSystem.physicComponents.removeValue((IPhysicComponent) comp, false);
		}
		if(comp instanceof ISpriteComponent) {
			spriteSystem.spriteComponents.removeValue((ISpriteComponent) comp, false);
		}
	}

	/**
	 * Checks if this screen can enter/leave.
	 */
	public boolean canPerformTransition() {
		// RimGame swaps screens only after this returns true, so a subclass can return false to
		// hold back a pending change.
		return true;
	}

	/**
	 * Fires the onEnterTransition function in all actors implementing ITransition.
	 */
	public void onEnterTransitionStarted() {
		for(AActor actor : actors) {
			if(actor instanceof ITransition) {
				((ITransition) actor).onEnterTransition();
			}
		}
	}

	/**
	 * Fires the onExitTransition function in all actors implementing ITransition.
	 */
	public void onExitTransitionStarted() {
		// RimGame calls this from startTransition while this screen is still current, before a
		// later render performs the swap.
		for(AActor actor : actors) {
			if(actor instanceof ITransition) {
				((ITransition) actor).onExitTransition();
			}
		}
	}
}
