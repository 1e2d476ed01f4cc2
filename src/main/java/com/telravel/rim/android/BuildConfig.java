package com.telravel.rim.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
