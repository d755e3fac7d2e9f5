/*
 * Pairs a text string with a list of NativeImage objects, storing both references as passed.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.List;

public final class NativeAdAssets {

  private final String text;
  private final List<NativeImage> images;

  public NativeAdAssets(String text, List<NativeImage> images) {
    this.text = text;
    this.images = images;
  }
}
