package app.ads;

/**
 * Callbacks for requesting an {@link AdLoader}.
 */
public abstract class LoadCallback {

  public abstract void onSuccess(AdLoader adLoader);

  /**
   * The failure arrives only as a message string.
   */
  public abstract void onFailure(String error);
}
