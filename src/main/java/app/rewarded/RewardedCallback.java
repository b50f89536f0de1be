/*
 * Declares one no-argument method, onFinished, that implementers supply.
 */
package app.rewarded;

public interface RewardedCallback {

  void onFinished();
}
