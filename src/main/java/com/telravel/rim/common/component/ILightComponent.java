/*
 * Contract for components that update lighting each frame.
 */
package com.telravel.rim.common.component;

public interface ILightComponent {

	public void updateLight(float delta);
	
}
