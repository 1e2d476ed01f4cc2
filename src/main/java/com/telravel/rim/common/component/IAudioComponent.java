/*
 * Marker interface for sound components; it declares no methods.
 */
package com.telravel.rim.common.component;

public interface IAudioComponent {

	
}
