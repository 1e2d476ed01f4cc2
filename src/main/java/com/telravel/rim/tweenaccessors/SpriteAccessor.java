/*
 * Maps tween type ids to sprite properties so the tween engine can animate them. The engine reads
 * start values through getValues, which returns how many slots it filled, then on each update
 * passes interpolated values to setValues with the same type. The single-axis and alpha types keep
 * the sprite's other components by reading them back before writing.
 */
package com.telravel.rim.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Sprite accessor for Universal Tween Engine.
 */
public class SpriteAccessor implements TweenAccessor<Sprite>
{
    /**
     * These are the ids the tween engine passes as tweenType; they must stay distinct and match
     * the switch cases in both methods.
     */
    public static final int COLOR_RGBA = 0;
    public static final int SCALE_X    = 1;
    public static final int SCALE_Y    = 2;
    public static final int SCALE_XY   = 3;
    public static final int COLOR_A    = 4;
    public static final int POSITION_X = 5;
    public static final int POSITION_Y = 6;
    public static final int POSITION_XY = 7;
    public static final int ROTATION    = 8;
    public static final int SIZE_XY     = 9;
    public static final int REGION_XYWH = 10;

    @Override public int getValues(Sprite target, int tweenType, float[] returnValues)
    {
        int values;
        switch (tweenType)
        {
            // COLOR_RGBA and REGION_XYWH fill four slots, so returnValues needs room for at least
            // four entries for them.
            case COLOR_RGBA:
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                returnValues[3] = target.getColor().a;
                values = 4;
                break;
            case SCALE_X:
                returnValues[0] = target.getScaleX();
                values = 1;
                break;
            case SCALE_Y:
                returnValues[0] = target.getScaleY();
                values = 1;
                break;
            case COLOR_A:
                returnValues[0] = target.getColor().a;
                values = 1;
                break;
            case POSITION_X:
                returnValues[0] = target.getX();
                values = 1;
                break;
            case POSITION_Y:
                returnValues[0] = target.getY();
                values = 1;
                break;
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                values = 2;
                break;
            case SCALE_XY:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                values = 2;
                break;
            case ROTATION:
                returnValues[0] = target.getRotation();
                values = 1;
                break;
            case SIZE_XY:
                // Reads the sprite's width and height, not its scaled size.
                returnValues[0] = target.getWidth();
                returnValues[1] = target.getHeight();
                values = 2;
                break;
            case REGION_XYWH:
                returnValues[0] = target.getRegionX();
                returnValues[1] = target.getRegionY();
                returnValues[2] = target.getRegionWidth();
                returnValues[3] = target.getRegionHeight();
                values = 4;
                break;
            default:
                // Unknown types report zero values, so nothing is interpolated for them.
                values = 0;
                break;
        }
        return values;
    }

    @Override public void setValues(Sprite target, int tweenType, float[] newValues)
    {
        switch (tweenType)
        {
            case COLOR_RGBA:
                // Sets all four channels in r, g, b, a order, matching the order getValues uses.
                target.setColor(newValues[0], newValues[1], newValues[2], newValues[3]);
                break;
            case SCALE_X:
                // Reads the current Y scale so only X changes; a scale of (1, 2) tweened to an X
                // of 3 gives (3, 2).
                target.setScale(newValues[0], target.getScaleY());
                break;
            case SCALE_Y:
                target.setScale(target.getScaleX(), newValues[0]);
                break;
            case COLOR_A:
                // Rewrites the color with the existing r, g and b so only alpha moves.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
                break;
            case POSITION_X:
                target.setX(newValues[0]);
                break;
            case POSITION_Y:
                target.setY(newValues[0]);
                break;
            case POSITION_XY:
                target.setX(newValues[0]);
                target.setY(newValues[1]);
                break;
            case SCALE_XY:
                target.setScale(newValues[0]);
                break;
            case ROTATION:
                target.setRotation(newValues[0]);
                break;
            case SIZE_XY:
                target.setSize(newValues[0], newValues[1]);
                break;
            case REGION_XYWH:
                // Region values are truncated toward zero, so an interpolated 10.7 sets 10 and the
                // region moves in whole pixel steps.
                target.setRegion((int)newValues[0], (int)newValues[1], (int)newValues[2], (int)newValues[3]);
                break;
        }
    }
}
