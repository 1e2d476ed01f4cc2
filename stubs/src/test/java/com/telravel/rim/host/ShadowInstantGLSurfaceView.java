package com.telravel.rim.host;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Stand-in for the GL thread's event queue: this host has no GL thread, so a queued event runs
 * at once (libGDX's pause waits for one).
 */
@Implements(GLSurfaceView.class)
public class ShadowInstantGLSurfaceView extends ShadowGLSurfaceView {

    @Implementation
    protected void queueEvent(Runnable event) {
        event.run();
    }
}
