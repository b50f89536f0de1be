// Stand-in for the Google Mobile Ads SDK's video options (obfuscated name b_2). Not the real SDK.
package Q0;

public class b_2 {

    private b_2() {
    }

    public static class a_2 {

        public b_2 a() {
            return new b_2();
        }
    }
}
