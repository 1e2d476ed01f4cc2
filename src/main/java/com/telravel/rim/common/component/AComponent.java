package com.telravel.rim.common.component;

import com.badlogic.gdx.utils.Pool;
import com.telravel.rim.common.actor.AActor;

/**
 * Components control only one particular aspect of the game
 */
public abstract class AComponent implements Pool.Poolable {

	protected AActor actor;
	
	private boolean started = false;
	
	private boolean stopping;
	
	protected AComponent() {
		
	}
	
	protected AComponent(AActor actor) {
		this();
		set(actor);
	}
	
	public void set(AActor actor) {
		this.actor = actor;
	}
	
	@Override
	public void reset() {
		actor = null;
		started = false;
		stopping = false;
	}
	
	/**
	 * Needs actor and actor.screen to be set, or this throws.
	 */
	public void start() {
		started = true;
		stopping = false;
		
		actor.screen.onComponentStarted(this);
	}
	
	/**
	 * If canBeStopped is false, the component stays started with stopping set. Its update retries
	 * until it returns true.
	 */
	public void stop() {
		stopping = true;
		onStopping();
	}

	private void onStopping() {
		if (canBeStopped()) {
			started = false;
			stopping = false;
			actor.screen.onComponentStopped(this);
		}
	}
	
	public boolean isStarted() {
		return started;
	}
	
	public boolean isStopping() {
		return stopping;
	}
	
	/**
	 * Overrides must call super.update, or a pending stop never completes.
	 */
	public void update(float delta) {
		if (stopping) {
			onStopping();
		}
	}
	
	public void dispose() {
		
	}
	
	/**
	 * Returns true if the component can be stopped.
	 * 
	 * @return true if the component can be stopped.
	 */
	public boolean canBeStopped() {
		// The default allows an immediate stop; override to delay it.
		return true;
	}
}
