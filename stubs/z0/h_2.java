// Stand-in for the Google Mobile Ads SDK's ad size (obfuscated name h_2). Not the real SDK.
package z0;

import android.content.Context;

public class h_2 {

    public static final h_2 i = new h_2(320, 50);

    private final int width;
    private final int height;

    private h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static h_2 a(Context context, int width) {
        return new h_2(width, 50);
    }
}
