/*
 * Checks HsvToRgb on the three primaries, on the midpoint of every sixth of the hue circle with a
 * non-one alpha, and with reduced saturation and value.
 */
package com.telravel.rim;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;

import org.junit.Test;

public class RimUtilsTest {

    @Test
    public void primaryHues() {
        assertColor(1, 0, 0, 1, RimUtils.HsvToRgb(0f, 1f, 1f, 1f));
        assertColor(0, 1, 0, 1, RimUtils.HsvToRgb(1 / 3f, 1f, 1f, 1f));
        assertColor(0, 0, 1, 1, RimUtils.HsvToRgb(2 / 3f, 1f, 1f, 1f));
    }

    @Test
    public void hueHalfwayInEachSixthWithItsAlpha() {
        // Hue 1/12 gives h6 = 0.5, so sector 0 with f = 0.5 and t = 0.5, which returns (1, 0.5,
        // 0).
        assertColor(1, 0.5f, 0, 0.5f, RimUtils.HsvToRgb(1 / 12f, 1f, 1f, 0.5f));
        assertColor(0.5f, 1, 0, 0.5f, RimUtils.HsvToRgb(3 / 12f, 1f, 1f, 0.5f));
        assertColor(0, 1, 0.5f, 0.5f, RimUtils.HsvToRgb(5 / 12f, 1f, 1f, 0.5f));
        assertColor(0, 0.5f, 1, 0.5f, RimUtils.HsvToRgb(7 / 12f, 1f, 1f, 0.5f));
        assertColor(0.5f, 0, 1, 0.5f, RimUtils.HsvToRgb(9 / 12f, 1f, 1f, 0.5f));
        assertColor(1, 0, 0.5f, 0.5f, RimUtils.HsvToRgb(11 / 12f, 1f, 1f, 0.5f));
    }

    @Test
    public void saturationAndValueScaleTheColor() {
        // Hue 3/12 with s = 0.5 and v = 0.8: h6 = 1.5, sector 1, p = 0.4 and q = 0.6, so (q, v, p)
        // = (0.6, 0.8, 0.4).
        assertColor(0.6f, 0.8f, 0.4f, 0.3f, RimUtils.HsvToRgb(3 / 12f, 0.5f, 0.8f, 0.3f));
        assertColor(0.2f, 0.4f, 0.3f, 1f, RimUtils.HsvToRgb(5 / 12f, 0.5f, 0.4f, 1f));
        // Zero saturation makes p, q and t all equal v, so any hue gives grey.
        assertColor(0.6f, 0.6f, 0.6f, 1f, RimUtils.HsvToRgb(0.5f, 0f, 0.6f, 1f));
    }

    private static void assertColor(float r, float g, float b, float a, Color color) {
        // A tolerance of 1e-4 allows for float rounding in the sector arithmetic.
        assertEquals("red of " + color, r, color.r, 1e-4f);
        assertEquals("green of " + color, g, color.g, 1e-4f);
        assertEquals("blue of " + color, b, color.b, 1e-4f);
        assertEquals("alpha of " + color, a, color.a, 1e-4f);
    }
}
