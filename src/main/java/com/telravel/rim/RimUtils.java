/*
 * Converts HSV colours to libGDX Colors through static helpers only; the private constructor keeps
 * the class from being instantiated. HsvToRgb wraps the hue, finds its sixth of the colour wheel
 * and places v, p, q and t in the channels that sector needs.
 */
package com.telravel.rim;

import com.badlogic.gdx.graphics.Color;

/**
 * Small helpers shared by the game.
 */
public final class RimUtils {

	private RimUtils() {
	}

	/**
	 * Converts a colour from HSV to RGB.
	 *
	 * @param h hue in [0, 1); values outside are wrapped into that range
	 * @param s saturation in [0, 1]
	 * @param v value in [0, 1]
	 * @param a alpha in [0, 1]
	 * @return a new Color
	 */
	public static Color HsvToRgb(float h, float s, float v, float a) {
		// Six sectors of 60 degrees: f is the position inside the sector.
		float h6 = (h - (float) Math.floor(h)) * 6f;
		int i = (int) h6;
		float f = h6 - i;
		// Example: h = 1/12, s = 1, v = 1 gives h6 = 0.5, i = 0 and f = 0.5, so p = 0, q = 0.5, t
		// = 0.5, and case 0 returns (1, 0.5, 0).
		float p = v * (1f - s);
		float q = v * (1f - s * f);
		float t = v * (1f - s * (1f - f));

		// Rounding can give h6 == 6, which is hue 0 again.
		switch (i % 6) {
		case 0:
			return new Color(v, t, p, a);
		case 1:
			return new Color(q, v, p, a);
		case 2:
			return new Color(p, v, t, a);
		case 3:
			return new Color(p, q, v, a);
		case 4:
			return new Color(t, p, v, a);
		default:
			return new Color(v, p, q, a);
		}
	}
}
