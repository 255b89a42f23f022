// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads, not usable here).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  /** Height in dp of an anchored adaptive banner on a phone. */
  private static final int ANCHORED_BANNER_HEIGHT = 50;

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    // Always 50 here; the SDK's height varies by device.
    return new AdSize(width, ANCHORED_BANNER_HEIGHT);
  }
}
