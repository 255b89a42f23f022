// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, not usable here), in the form AdsManager overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {}

  public void onAdLoaded() {}

  public void onAdImpression() {}

  public void onAdOpened() {}
}
