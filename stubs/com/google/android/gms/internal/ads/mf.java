// Stand-in for the Google Mobile Ads SDK's flag definitions (obfuscated name mf). Not the real SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class mf {

    public static final String ma = "query_info_on_executor";

    public static void a(Context context) {
    }
}
