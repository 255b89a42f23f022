// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads, not usable here).
package com.google.android.gms.ads;

public class AdRequest {
  /** The code every load of this stand-in reports: no ad was returned. */
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
