/*
 * Lets the tween engine animate a Music's volume: getValues reports the current volume as one
 * value and setValues writes the interpolated value back, while other tween types read and write
 * nothing.
 */
package com.telravel.rim.tweenaccessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.audio.Music;

public class MusicAccessor implements TweenAccessor<Music> {

	public static final int VOLUME = 0;

	@Override
	public int getValues(Music target, int tweenType, float[] returnValues) {
		int values;
		switch (tweenType) {
		case VOLUME:
			returnValues[0] = target.getVolume();
			values = 1;
			break;
		default:
			values = 0;
			break;
		}
		return values;
	}

	@Override
	public void setValues(Music target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case VOLUME:
			target.setVolume(newValues[0]);
			break;
		}
	}
}
