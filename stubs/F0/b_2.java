// Stand-in for the Google Mobile Ads SDK's initialization status (obfuscated name b_2). Not the real SDK.
package F0;

public class b_2 {
}
