/*
 * Loads and shows banner, native and interstitial ads, keeping the interstitial state in static
 * fields shared by every caller. initAds starts the ads SDK and sets initialized. loadInterstitial
 * calls initAds first when needed, then fetches at most one interstitial at a time into
 * interstitialAd. showInterstitial either shows that ad behind a loading dialog or runs the
 * listener right away, and reloads after the ad is dismissed or fails to show. Each branch ends in
 * the listener's onConfirm, either directly or from the ad's dismiss or failure callback, so
 * callers can put their next step there whether or not an ad appears.
 */
package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.zendarix.all.R;
import com.zendarix.all.ads.TemplateView;

import download.ui.NoNetworkHelper;

public abstract class DialogUtils {
    /**
     * Set only from the SDK init callback; loadInterstitial checks it to decide whether to
     * initialize first.
     */
    public static boolean initialized = false;
    /**
     * Holds the most recent dialog from showLoadingDialog; each call replaces it, so
     * dismissLoadingDialog reaches only the latest one.
     */
    public static Dialog loadingDialog;
    /**
     * The single loaded interstitial waiting to be shown; it is cleared once the ad is on screen
     * or fails to show, so the next load can start.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Blocks a second concurrent load; both load callbacks reset it.
     */
    private static boolean interstitialLoading = false;

    /**
     * Counts showInterstitial calls that found an ad ready. With interval 4 the counter goes 1, 2,
     * 3 and then 4, where 4 % 4 == 0 shows the ad and resets the counter to 1, so the ad appears
     * on every fourth such call.
     */
    public static int showCounter = 1;
    /**
     * Must be positive: with 0 the modulo test divides by zero.
     */
    public static int showInterval = 4;

    public interface InitCallback {
        void onResult(boolean success);
    }

    /**
     * Does nothing before the first showLoadingDialog call.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Converts the layout width from pixels to dp for an anchored adaptive banner; for example, a
     * 1080 px layout at density 2.75 gives 392.7, which the int cast truncates to 392 dp. A layout
     * that has not been measured yet reports width 0, so the full window width is used instead.
     */
    private static AdSize computeAdSize(Activity activity, RelativeLayout layout) {
        float adWidthPixels, density;
        int adWidth;
        // API 30 and later read the window bounds from WindowMetrics; older versions read the
        // default Display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            adWidthPixels = layout.getWidth();
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width();
            }
            density = activity.getResources().getDisplayMetrics().density;
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);
            adWidthPixels = layout.getWidth();
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels;
            }
            density = outMetrics.density;
        }
        adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Without a network it returns without ever calling back, so nothing that waits on the
     * callback runs. Otherwise initialization completes asynchronously and reports true; no path
     * in this method reports false.
     */
    public static void initAds(Context context, InitCallback callback) {
        if (!NoNetworkHelper.isNetworkAvailable(context)) {
            return;
        }

        MobileAds.initialize(context, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initialized = true;

                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });

    }


    /**
     * Fetches one interstitial into interstitialAd. If the SDK is not initialized yet, it starts
     * initialization and calls itself again from the callback, so the second pass reaches the
     * load. An ad already held or a load in flight ends the call early, which keeps at most one
     * request outstanding.
     */
    public static void loadInterstitial(Context context) {
        if (!NoNetworkHelper.isNetworkAvailable(context)) {
            return;
        }

        if (!initialized) {
            initAds(context, new InitCallback() {
                @Override
                public void onResult(boolean success) {
                    loadInterstitial(context);
                }
            });
            return;
        }

        if (interstitialAd != null) {
            //quảng cáo đã được load
            return;
        }
        if (interstitialLoading) {
            //quảng cáo đang load
            return;
        }
        // Set before the asynchronous load so that any call arriving before either callback
        // returns early.
        interstitialLoading = true;

        InterstitialAd.load(context,
                "ca-app-pub-0000000000000000/0000000001",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Cleared on both outcomes so a later call can try again.
                        interstitialLoading = false;
                        Log.i("InterstitialAds", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialLoading = false;
                        interstitialAd = ad;
                        Log.i("InterstitialAds", "onAdLoaded");
                    }
                });
    }

    /**
     * Requests one native ad. When it arrives, the method makes templateView visible and binds the
     * ad with a style whose background is a ColorDrawable with no color set. On failure only a log
     * line is written, so the view keeps whatever visibility it already had.
     */
    public static void loadNativeAd(Context context, TemplateView templateView) {

        ColorDrawable background=new ColorDrawable();
        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                AdStyle adStyle = new  AdStyle.AdStyleBuilder()
                        .setBackground(background)
                        .build();
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(adStyle);
                templateView.setNativeAd(nativeAd);
                Log.d("TAG", "onNativeAdLoaded: ");
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("TAG", "onAdFailedToLoad: " + error.getMessage());
            }
        };

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000002")
                .forNativeAd(nativeAdListener)
                .withAdListener(adListener)
                .withNativeAdOptions(nativeAdOptions)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a fresh dialog on each call and stores it in loadingDialog. Back presses and outside
     * touches are ignored, so only dismissLoadingDialog closes it.
     */
    public static void showLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_loading_ad);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * Creates a new AdView on each call and adds it to the layout only after it loads, so a failed
     * request leaves the layout unchanged. When adaptiveAd is true the size is fitted to the width
     * from computeAdSize; otherwise the fixed standard banner size is used.
     */
    public static void showBannerAd(Activity activity, RelativeLayout layout, boolean adaptiveAd) {

        AdView adView = new AdView(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adaptiveAd) {
            AdSize adSize = computeAdSize(activity, layout);
            adView.setAdSize(adSize);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("banner admob", "onAdFailedToLoad: " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                Log.d("banner admob", "onAdLoaded: ");
                layout.addView(adView);
            }

            @Override
            public void onAdOpened() {
            }


            @Override
            public void onAdClicked() {
            }
        });
    }

    public static void showInterstitial(Activity activity,
                                        ConfirmListener listener) {

        // Offline: continue right away and tell the user there is no internet.
        if (!NoNetworkHelper.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onConfirm();
            }
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();

            return;
        }

        // A load is in flight, so this call goes ahead without an ad.
        if (interstitialLoading) {
            if (listener != null) {
                listener.onConfirm();
            }
            return;
        }

        // No ad is held: start a load for a later call and continue without one.
        if (interstitialAd == null) {
            loadInterstitial(activity.getApplicationContext());
            if (listener != null) {
                listener.onConfirm();
            }
            return;
        }


        // The ad is shown only on every showInterval-th call.
        if (showCounter >= showInterval && showCounter % showInterval == 0) {
            // Reset here as well as on dismiss, so a show that fails still restarts the count at
            // 1.
            showCounter = 1;
            // The dialog stays up until the ad reports that it is shown, has failed to show, or
            // has been dismissed.
            showLoadingDialog(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Marks the interstitial as off screen and preloads the next one before
                    // handing control back to the caller.
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, false);
                    loadInterstitial(activity.getApplicationContext());
                    showCounter = 1;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, false);
                    // Dropped so the reload below is not stopped by the already-loaded check.
                    interstitialAd = null;
                    loadInterstitial(activity.getApplicationContext());
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissLoadingDialog();

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }


                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, true);
                    // Cleared as soon as the ad is on screen, so calls made while it is up find no
                    // ad and start a fresh load.
                    interstitialAd = null;
                    dismissLoadingDialog();
                }
            });

            interstitialAd.show(activity);
        } else {
            // Not yet the interval-th call: count it and continue without an ad.
            showCounter++;
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }


}
