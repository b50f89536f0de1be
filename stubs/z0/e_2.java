// Stand-in for the Google Mobile Ads SDK's ad load callback (obfuscated name e_2). Not the real SDK.
package z0;

public abstract class e_2 {

    public abstract void a(m_2 error);

    public abstract void b(Object ad);
}
