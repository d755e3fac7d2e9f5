package com.google.android.libraries.ads.mobile.sdk.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A view that is reserved for the AdChoices asset of a native ad. */
public final class AdChoicesView extends RelativeLayout {

  public AdChoicesView(Context context) {
    super(context);
  }

  /** Used when the view is inflated from an XML layout. */
  public AdChoicesView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
