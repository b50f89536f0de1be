// Stand-in for the Google Mobile Ads SDK's AdRequest. Not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public String a() {
        return "";
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
