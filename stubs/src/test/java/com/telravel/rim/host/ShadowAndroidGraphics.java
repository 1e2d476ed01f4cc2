package com.telravel.rim.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GL device check of libGDX's Android graphics: this host has no EGL, whose
 * natives throw in the plain Android jar, so OpenGL ES 2.0 is taken as present.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
