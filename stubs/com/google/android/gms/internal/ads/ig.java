// Stand-in for the Google Mobile Ads SDK's flag holder (obfuscated name ig). Not the real SDK.
package com.google.android.gms.internal.ads;

public class ig {

    public static final ig j = new ig();

    private boolean enabled;

    public Boolean e() {
        return enabled;
    }

    public void set(boolean enabled) {
        this.enabled = enabled;
    }
}
