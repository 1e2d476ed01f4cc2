// Stand-in for the Google Mobile Ads listener: the project only installs an empty one, so it has
// no callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
}
