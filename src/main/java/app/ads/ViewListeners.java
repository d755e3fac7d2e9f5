/*
 * Combined click and touch listener, with a shared NONE constant holding
 * NoopViewListener.INSTANCE.
 */
package app.ads;

import ads_mobile_sdk.NoopViewListener;

import android.view.View;

public interface ViewListeners extends View.OnClickListener, View.OnTouchListener {
    NoopViewListener NONE = NoopViewListener.INSTANCE;
}
