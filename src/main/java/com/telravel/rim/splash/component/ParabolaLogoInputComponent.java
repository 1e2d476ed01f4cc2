package com.telravel.rim.splash.component;

import com.telravel.rim.common.component.AComponent;
import com.telravel.rim.common.component.IInputComponent;
import com.telravel.rim.splash.SplashScreen;
import com.telravel.rim.splash.actor.ParabolaLogoActor;

/**
 * The first touch anywhere skips the logo's hold: the logo fades out at once and the title follows
 * through the usual onDisappeared path. Later touches do nothing.
 */
public class ParabolaLogoInputComponent extends AComponent implements IInputComponent {
	private boolean skipped;

	public ParabolaLogoInputComponent(ParabolaLogoActor actor) {
		super(actor);
	}

	@Override
	public void updateInput(float delta) {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Once the title has started the logo is already gone; fading it again would restart the
		// title through onDisappeared.
		if (this.skipped || ((SplashScreen)super.actor.screen).state.titleActor.isStarted()) {
			return false;
		}
		this.skipped = true;
		((ParabolaLogoActor)super.actor).onExitTransition();
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
