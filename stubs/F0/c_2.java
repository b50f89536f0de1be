// Stand-in for the Google Mobile Ads SDK's initialization listener (obfuscated name c_2). Not the real SDK.
package F0;

public interface c_2 {

    void a(b_2 status);
}
