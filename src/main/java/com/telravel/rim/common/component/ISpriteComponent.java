/*
 * Contract for drawable components: draw with a batch, update each frame, and report a draw order
 * and the camera to draw with.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ISpriteComponent {

	public void renderSprite(SpriteBatch spriteBatch);
	
	public void update(float delta);
	
	public int getOrder();
	
	public OrthographicCamera getCamera();
	
}
