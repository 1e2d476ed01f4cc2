/*
 * Lets the first touch on the splash end the logo early; there is no hit test, so any point on the
 * screen counts.
 */
package com.telravel.rim.splash.component;

import com.telravel.rim.common.component.AInputComponent;
import com.telravel.rim.splash.SplashScreen;
import com.telravel.rim.splash.actor.ParabolaLogoActor;

/**
 * The first touch anywhere skips the logo's hold: the logo fades out at once and the title follows
 * through the usual onDisappeared path. Later touches do nothing.
 */
public class ParabolaLogoInputComponent extends AInputComponent {
	private boolean skipped;

	public ParabolaLogoInputComponent(ParabolaLogoActor actor) {
		super(actor);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Once the title has started the logo is already gone; fading it again would restart the
		// title through onDisappeared.
		if (this.skipped || ((SplashScreen)super.actor.screen).state.titleActor.isStarted()) {
			return false;
		}
		// Set before the fade starts, so a tap during the fade-out is ignored and the fade is not
		// restarted.
		this.skipped = true;
		((ParabolaLogoActor)super.actor).onExitTransition();
		// Consumed; every later touch returns false and is left to other components.
		return true;
	}
}
