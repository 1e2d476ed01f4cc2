/*
 * Holds the splash screen's state as an actor. It registers its input component, starts the
 * parabola logo animation at once, and creates the title actor without starting it. The title is
 * started and shown only when onParabolaLogoDisappeared is called.
 */
package com.telravel.rim.splash;

import com.telravel.rim.common.actor.AActor;
import com.telravel.rim.common.actor.RimTitleActor;
import com.telravel.rim.splash.actor.ParabolaLogoActor;

public class SplashState extends AActor
{
	public final ParabolaLogoActor parabolaActor;
	public final RimTitleActor titleActor;
	public final SplashInput input = new SplashInput(this);
	
	public SplashState(SplashScreen screen) 
	{
		super(screen);
		addComponent(input);
		parabolaActor = new ParabolaLogoActor(screen);
		parabolaActor.start();
		titleActor = new RimTitleActor(screen);
	}

	public void onParabolaLogoDisappeared() 
	{
		titleActor.start();
		titleActor.appear();
	}
}
