// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads, not usable here): no ad ever loads.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
    // Every argument but the callback is ignored, and nulls pass here, where the SDK's load
    // rejects them.
    AdLoadCallback.deliverNoFill(loadCallback);
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract OnPaidEventListener getOnPaidEventListener();

  public abstract void setOnPaidEventListener(OnPaidEventListener listener);

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
