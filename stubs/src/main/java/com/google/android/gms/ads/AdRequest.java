// Stand-in for a Google Mobile Ads request: the always-filling stand-in ad server serves test
// devices and others alike, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
