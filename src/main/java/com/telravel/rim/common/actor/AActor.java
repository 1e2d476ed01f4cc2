/*
 * Groups components under one screen and drives their shared lifecycle. start lists the actor in
 * the screen's actors and starts every component not yet started, update ticks only started
 * components, and stop asks each started component to stop and then tries to finish. Stopping has
 * two phases: while any component's canBeStopped is false, the actor stays in the stopping state
 * and each update retries. Once all components agree, the actor leaves the screen's list and
 * onStopped removes and stops its components. reset clears all of this so a pooled instance can be
 * reused once set gives it a new screen.
 */
package com.telravel.rim.common.actor;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.telravel.rim.AScreen;
import com.telravel.rim.common.component.AComponent;

/**
 * An actor is a group of components
 */
public abstract class AActor implements Pool.Poolable {

	public AScreen screen;
	
	private boolean started;

	private boolean stopping;
	
	public final Array<AComponent> components = new Array<>();
	
	protected AActor() {
		
	}
	
	protected AActor(AScreen screen) {
		this();
		set(screen);
	}
	
	protected void set(AScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void reset() {
		components.clear();
		screen = null;
		started = false;
		stopping = false;
	}
	
	public void update(float delta) {
		for (AComponent component : components) {
			if (component.isStarted()) {
				component.update(delta);
			}
		}
		
		if (stopping) {
			onStopping();
		}
	}
	
	public boolean isStarted() {
		return started;
	}

	public boolean isStopping() {
		return stopping;
	}
	
	public void start() {
		started = true;
		stopping = false;
		
		// The identity check (false) keeps a restarted actor from being listed twice.
		if (!screen.actors.contains(this, false)) {
			screen.actors.add(this);
		}
		
		for (int i = 0; i < components.size; i++) {
			AComponent component = components.get(i);
			if (!component.isStarted()) {
				component.start();
			}
		}
	}
	
	public void stop() {
		stopping = true;
		
		for (int i = 0; i < components.size; i++) {
			AComponent component = components.get(i);
			if (component.isStarted()) {
				component.stop();
			}
		}
		
		onStopping();
	}
	
	private void onStopping() {
		if (canBeStopped()) {
			started = false;
			stopping = false;
			// Removal is by identity, and onStopped runs after the flags are cleared, so an
			// override sees an actor that is already stopped.
			screen.actors.removeValue(this, false);
			
			onStopped();
		}
	}
	
	protected void addComponent(AComponent component) {
		if (!components.contains(component, false)) {
			components.add(component);
		}
		// A component added after start is started at once; one added before start is started by
		// start itself.
		if (started && !component.isStarted()) {
			component.start();
		}
	}
	
	protected void removeComponent(AComponent component) {
		components.removeValue(component, false);
		if (component.isStarted()) {
			component.stop();
		}
	}
	
	protected void removeAllComponents() {
		while (components.size > 0) {
			AComponent component = components.removeIndex(0);
			if (component.isStarted()) {
				component.stop();
			}
		}
	}
	
	public void dispose() {
		for (AComponent component : components) {
			component.dispose();
		}
	}
	
	/**
	 * Returns true if the actor can be stopped.
	 * 
	 * @return true if the actor can be stopped.
	 */
	public boolean canBeStopped() {
		for (AComponent comp : components) {
			if (!comp.canBeStopped()) return false;
		}
		return true;
	}

	protected void onStopped() {
		removeAllComponents();
	}
	
}
