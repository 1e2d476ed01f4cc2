/*
 * Lets the tween engine animate a point light's distance as a single value; for any other tween
 * type, getValues returns 0 and setValues does nothing.
 */
package com.telravel.rim.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

import box2dLight.PointLight;

public class PointLightAccessor implements TweenAccessor<PointLight> {

	public static final int DISTANCE = 0;

	@Override
	public int getValues(PointLight target, int tweenType, float[] returnValues) {
		int values;
		switch (tweenType) {
		case DISTANCE:
			returnValues[0] = target.getDistance();
			values = 1;
			break;
		default:
			values = 0;
			break;
		}
		return values;
	}

	@Override
	public void setValues(PointLight target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case DISTANCE:
			target.setDistance(newValues[0]);
			break;
		}
	}
}
