// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not usable here): no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private MobileAds() {}

  /** Nothing to start: this stand-in never talks to an ad server. */
  public static void initialize(Context context) {}
}
