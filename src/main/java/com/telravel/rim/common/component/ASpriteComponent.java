/*
 * Sprite component base. update is made abstract again, so subclasses must call super.update to
 * keep the deferred stop retry.
 */
package com.telravel.rim.common.component;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class ASpriteComponent extends AComponent {

	public abstract void renderSprite(SpriteBatch spriteBatch);
	
	@Override
	public abstract void update(float delta);
	
}
