package com.google.android.libraries.ads.mobile.sdk.common;

import android.content.Context;
import android.widget.RelativeLayout;

/** A view that is reserved for the AdChoices asset of a native ad. */
public final class AdChoicesView extends RelativeLayout {

  /**
   * Only a Context constructor is declared; there is none taking an AttributeSet.
   */
  public AdChoicesView(Context context) {
    super(context);
  }
}
