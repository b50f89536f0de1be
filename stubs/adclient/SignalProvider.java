// Stand-in for the Google Mobile Ads SDK's provider of query signals. Not the real SDK.
package adclient;

public interface SignalProvider {

    String getSignals();
}
