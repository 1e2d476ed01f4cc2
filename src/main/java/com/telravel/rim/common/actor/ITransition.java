/*
 * Hooks for animating content in and out during screen transitions.
 */
package com.telravel.rim.common.actor;

public interface ITransition {

	void onEnterTransition();
	
	void onExitTransition();
	
}
