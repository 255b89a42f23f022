// Stand-in for com.google.android.gms.ads.ResponseInfo (play-services-ads, not usable here); never created, as no ad server answers.
package com.google.android.gms.ads;

public final class ResponseInfo {
  private ResponseInfo() {}
}
