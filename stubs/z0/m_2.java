// Stand-in for the Google Mobile Ads SDK's load error (obfuscated name m_2). Not the real SDK.
package z0;

public class m_2 extends b_2 {

    public m_2(String message) {
        super(message);
    }
}
