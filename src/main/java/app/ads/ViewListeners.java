package app.ads;

import ads_mobile_sdk.ru1;

import android.view.View;

/**
 * NONE is a shared listener instance for use when none is given.
 */
public interface ViewListeners extends View.OnClickListener, View.OnTouchListener {
    ru1 NONE = ru1.a;
}
