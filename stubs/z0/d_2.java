// Stand-in for the Google Mobile Ads SDK's ad listener (obfuscated name d_2). Not the real SDK.
package z0;

public abstract class d_2 {

    public void d() {
    }

    public void e(m_2 error) {
    }

    public void g() {
    }

    public void h() {
    }

    public void o() {
    }

    public void R() {
    }
}
