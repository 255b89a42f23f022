// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads, not usable here): no ad ever loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
    // Context, ad unit id and request go unchecked and unused here, while the SDK rejects nulls.
    AdLoadCallback.deliverNoFill(loadCallback);
  }

  public abstract String getAdUnitId();

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity);
}
