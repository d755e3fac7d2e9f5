package com.google.android.libraries.ads.mobile.sdk.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class NativeImage {

  private final Drawable drawable;
  private final Uri uri;
  private final double scale;

  /**
   * The drawable may be null. The uri and scale are stored but have no getter here.
   */
  public NativeImage(Drawable drawable, Uri uri, double scale) {
    this.drawable = drawable;
    this.uri = uri;
    this.scale = scale;
  }

  /** Returns the drawable associated with the image, which may be null. */
  public Drawable drawable() {
    return drawable;
  }
}
