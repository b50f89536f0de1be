// Stand-in for the Google Mobile Ads SDK's full-screen content callback (obfuscated name l_2). Not the real SDK.
package z0;

public abstract class l_2 {

    public void b() {
    }

    public void c(b_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
