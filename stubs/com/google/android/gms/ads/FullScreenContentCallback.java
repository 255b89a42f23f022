// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads, not usable here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdShowedFullScreenContent() {}

  public void onAdDismissedFullScreenContent() {}
}
