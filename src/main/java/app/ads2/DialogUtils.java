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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.zendarix.all.R;
import com.zendarix.all.ads.TemplateView;

import download.ui.NoNetworkHelper;

import z0.d_2;
import z0.f_2;
import z0.g_2;
import z0.h_2;
import z0.i_2;
import z0.l_2;
import z0.m_2;

public abstract class DialogUtils {
    public static boolean initialized = false;
    public static Dialog loadingDialog;
    private static M0.a_2 interstitialAd;
    private static boolean interstitialLoading = false;

    public static int showCounter = 1;
    public static int showInterval = 4;

    public interface InitCallback {
        void onResult(boolean success);
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private static h_2 computeAdSize(Activity activity, RelativeLayout layout) {
        float ratio, density;
        int adWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            ratio = layout.getWidth();
            if (ratio == 0f) {
                ratio = bounds.width();
            }
            density = activity.getResources().getDisplayMetrics().density;
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(outMetrics);
            ratio = layout.getWidth();
            if (ratio == 0f) {
                ratio = outMetrics.widthPixels;
            }
            density = outMetrics.density;
        }
        adWidth = (int) (ratio / density);
        return h_2.a(activity, adWidth);
    }

    public static void initAds(Context context, InitCallback callback) {
        if (!NoNetworkHelper.isNetworkAvailable(context)) {
            return;
        }

        MobileAds.b(context, new F0.c_2() {

            @Override
            public void a(F0.b_2 initializationStatus) {
                initialized = true;

                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });

    }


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
        interstitialLoading = true;

        M0.a_2.b(context,
                "ca-app-pub-0000000000000000/0000000001",
                new g_2.a_2().g(),
                new M0.b_2() {

                    @Override
                    public void a(m_2 loadAdError) {
                        interstitialLoading = false;
                        Log.i("InterstitialAds", loadAdError.c());
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        c((M0.a_2) ad);
                    }

                    public void c(M0.a_2 ad) {
                        interstitialLoading = false;
                        interstitialAd = ad;
                        Log.i("InterstitialAds", "onAdLoaded");
                    }
                });
    }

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

        d_2 adListener = new d_2() {
            @Override
            public void e(m_2 error) {
                Log.d("TAG", "onAdFailedToLoad: " + error.c());
            }
        };

        Q0.b_2 videoOptions = new Q0.b_2.a_2().a();
        f_2 adLoader = new f_2.a_2(context, "ca-app-pub-0000000000000000/0000000002")
                .b(nativeAdListener)
                .c(adListener)
                .d(videoOptions)
                .a();
        adLoader.a(new  g_2.a_2().g() );
    }

    public static void showLoadingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_loading_ad);
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void showBannerAd(Activity activity, RelativeLayout layout, boolean adaptiveAd) {

        i_2 adView = new i_2(activity);
        g_2 adRequest = new g_2.a_2().g();
        if (adaptiveAd) {
            h_2 adSize = computeAdSize(activity, layout);
            adView.setAdSize(adSize);
        } else {
            adView.setAdSize(h_2.i);
        }
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        adView.b(adRequest);
        adView.setAdListener(new d_2() {
            @Override
            public void d() {
            }

            @Override
            public void e(m_2 adError) {
                Log.d("banner admob", "onAdFailedToLoad: " + adError.c());
            }

            @Override
            public void g() {
            }

            @Override
            public void h() {
                Log.d("banner admob", "onAdLoaded: ");
                layout.addView(adView);
            }

            @Override
            public void o() {
            }


            @Override
            public void R() {
            }
        });
    }

    public static void showInterstitial(Activity activity,
                                        ConfirmListener listener) {

        if (!NoNetworkHelper.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onConfirm();
            }
            Toast.makeText(activity, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();

            return;
        }

        if (interstitialLoading) {
            if (listener != null) {
                listener.onConfirm();
            }
            return;
        }

        if (interstitialAd == null) {
            loadInterstitial(activity.getApplicationContext());
            if (listener != null) {
                listener.onConfirm();
            }
            return;
        }


        // The ad is shown only on every showInterval-th call.
        if (showCounter >= showInterval && showCounter % showInterval == 0) {
            showCounter = 1;
            showLoadingDialog(activity);
            interstitialAd.c(new l_2() {

                @Override
                public void b() {
                    super.b();
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, false);
                    loadInterstitial(activity.getApplicationContext());
                    showCounter = 1;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void c(z0.b_2 adError) {
                    super.c(adError);
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, false);
                    interstitialAd = null;
                    loadInterstitial(activity.getApplicationContext());
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismissLoadingDialog();

                }

                @Override
                public void d() {
                    super.d();
                }


                @Override
                public void e() {
                    super.e();
                    PreferenceUtils.saveBoolean(activity, AdPrefs.keyAdShowing, true);
                    interstitialAd = null;
                    dismissLoadingDialog();
                }
            });

            interstitialAd.e(activity);
        } else {
            showCounter++;
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }


}
