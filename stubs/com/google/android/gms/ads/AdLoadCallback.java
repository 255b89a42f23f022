// Stand-in for com.google.android.gms.ads.AdLoadCallback (play-services-ads, not usable here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}

  public void onAdFailedToLoad(LoadAdError loadAdError) {}

  /** Every load here fails: the failure is delivered on the main thread, as the real SDK does. */
  public static void deliverNoFill(AdLoadCallback<?> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
