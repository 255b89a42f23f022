// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads, not usable here), in the form AdsManager calls: no ad ever loads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
  public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

  /** Reports, on the main thread, that no ad was returned. */
  public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAppOpenAdFailedToLoad(
        new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad service in this build", "com.google.android.gms.ads")));
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);

  public abstract static class AppOpenAdLoadCallback {
    public void onAppOpenAdLoaded(AppOpenAd ad) {}

    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {}
  }
}
