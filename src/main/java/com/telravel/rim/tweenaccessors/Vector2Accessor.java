/*
 * Lets the tween engine animate a Vector2's x, y or both by reading and writing its fields
 * directly.
 */
package com.telravel.rim.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

/**
 * Vector2 accessor for Universal Tween Engine.
 */
public class Vector2Accessor implements TweenAccessor<Vector2>
{
    /**
     * These are the tween type ids; XY moves both coordinates in one tween using two values.
     */
    public static final int X = 0;
    public static final int Y = 1;
    public static final int XY = 2;

    @Override public int getValues(Vector2 target, int tweenType, float[] returnValues)
    {
        int values;
        switch (tweenType)
        {
            case X:
                returnValues[0] = target.x;
                values = 1;
                break;
            case Y:
                returnValues[0] = target.y;
                values = 1;
                break;
            case XY:
                returnValues[0] = target.x;
                returnValues[1] = target.y;
                values = 2;
                break;
            default:
                // Other ids report no values, and setValues ignores them.
                values = 0;
                break;
        }
        return values;
    }

    @Override public void setValues(Vector2 target, int tweenType, float[] newValues)
    {
        switch (tweenType)
        {
            case X:
                // Writes into the given vector itself, so every holder of that reference sees each
                // tween step.
                target.x = newValues[0];
                break;
            case Y:
                target.y = newValues[0];
                break;
            case XY:
                target.x = newValues[0];
                target.y = newValues[1];
                break;
        }
    }
}
