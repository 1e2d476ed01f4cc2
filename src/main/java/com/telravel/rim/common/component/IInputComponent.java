/*
 * Input component contract: a libGDX input processor plus a per-frame input update.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.InputProcessor;

public interface IInputComponent extends InputProcessor {

	public void updateInput(float delta);
	
}
