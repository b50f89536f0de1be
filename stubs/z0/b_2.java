// Stand-in for the Google Mobile Ads SDK's ad error (obfuscated name b_2). Not the real SDK.
package z0;

public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
