/*
 * Lets the tween engine read and write either a Color's alpha or its red, green and blue channels,
 * chosen by tween type.
 */
package com.telravel.rim.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

/**
 * Exposes the alpha (one value) and the red, green and blue (three values) of a colour; other
 * tween types read nothing and set nothing.
 */
public class ColorAccessor implements TweenAccessor<Color> {

	public static final int ALPHA = 3;
	public static final int RGB = 4;

	@Override
	public int getValues(Color target, int tweenType, float[] returnValues) {
		int values;
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.a;
			values = 1;
			break;
		case RGB:
			returnValues[0] = target.r;
			returnValues[1] = target.g;
			returnValues[2] = target.b;
			values = 3;
			break;
		default:
			values = 0;
			break;
		}
		// The count tells the engine how many slots of returnValues were filled: 1 for ALPHA, 3
		// for RGB, 0 for anything else.
		return values;
	}

	@Override
	public void setValues(Color target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			// setValues reads newValues in the same slot order getValues wrote, so r, g and b stay
			// in slots 0 to 2.
			target.a = newValues[0];
			break;
		case RGB:
			target.r = newValues[0];
			target.g = newValues[1];
			target.b = newValues[2];
			break;
		}
	}
}
