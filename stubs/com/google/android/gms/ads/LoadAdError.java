// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads, not usable here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** No ad server answered, so there is no response to describe. */
  public ResponseInfo getResponseInfo() {
    return null;
  }

  /** The load that fails every time here: no ad service is reachable. */
  static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad service in this build", "com.google.android.gms.ads");
  }
}
