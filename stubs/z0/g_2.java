// Stand-in for the Google Mobile Ads SDK's ad request (obfuscated name g_2). Not the real SDK.
package z0;

public class g_2 {

    private g_2() {
    }

    public String a() {
        return "";
    }

    public static class a_2 {

        public g_2 g() {
            return new g_2();
        }
    }
}
