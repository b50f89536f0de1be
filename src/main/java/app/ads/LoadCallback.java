package app.ads;

/**
 * Callbacks for requesting an {@link AdLoader}.
 */
public abstract class LoadCallback {

  public abstract void onSuccess(app.ads.AdLoader adLoader);

  public abstract void onFailure(String error);
}
