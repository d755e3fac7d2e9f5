/*
 * Keeps an inner full-size content layout inside this FrameLayout as its topmost child, while
 * asset views are registered with a NativeAdViewContainer under fixed string keys. The add,
 * bring-to-front and remove overrides work together to keep that layout attached and on top
 * whatever happens to other children.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

import ads_mobile_sdk.NativeAdViewContainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseNativeAdView extends FrameLayout {

  private final FrameLayout contentLayout;
  private final NativeAdViewContainer nativeAdViewContainer;

  public BaseNativeAdView(Context context) {
    super(context);
    // The content layout is built and attached first because the container is handed both this
    // view and that layout.
    contentLayout = createContentLayout(context);
    nativeAdViewContainer = new NativeAdViewContainer(this, contentLayout);
  }

  public BaseNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    contentLayout = createContentLayout(context);
    nativeAdViewContainer = new NativeAdViewContainer(this, contentLayout);
  }

  private FrameLayout createContentLayout(Context context) {
    FrameLayout contentLayout = new FrameLayout(context);
    // MATCH_PARENT makes the content layout fill this view.
    contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    addView(contentLayout);
    return contentLayout;
  }

  /** Sets the headline view. */
  public final void setHeadlineView(View headlineView) {
    // The setter and getter of each asset share one key string, so changing a key in only one of
    // them makes the getter miss.
    nativeAdViewContainer.setAssetView(headlineView, "3001");
  }

  /** Gets the headline view. */
  public final View getHeadlineView() {
    return nativeAdViewContainer.findAssetView("3001");
  }

  /** Sets the icon view. */
  public final void setIconView(View iconView) {
    nativeAdViewContainer.setAssetView(iconView, "3003");
  }

  /** Gets the icon view. */
  public final View getIconView() {
    return nativeAdViewContainer.findAssetView("3003");
  }

  /** Sets the star rating view. */
  public final void setStarRatingView(View starRatingView) {
    nativeAdViewContainer.setAssetView(starRatingView, "3009");
  }

  /** Gets the star rating view. */
  public final View getStarRatingView() {
    return nativeAdViewContainer.findAssetView("3009");
  }

  /** Sets the call to action view. */
  public final void setCallToActionView(View callToActionView) {
    nativeAdViewContainer.setAssetView(callToActionView, "3002");
  }

  /** Gets the call to action view. */
  public final View getCallToActionView() {
    return nativeAdViewContainer.findAssetView("3002");
  }

  /** Sets the AdChoices view. */
  public final void setAdChoicesView(AdChoicesView adChoicesView) {
    nativeAdViewContainer.setAssetView(adChoicesView, "3011");
  }

  /** Gets the AdChoices view. */
  public final AdChoicesView getAdChoicesView() {
    // Returns null when the lookup yields no view or a view that is not an AdChoicesView.
    View view = nativeAdViewContainer.findAssetView("3011");
    if (view instanceof AdChoicesView) {
      return (AdChoicesView) view;
    } else {
      return null;
    }
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
    // FrameLayout draws later children above earlier ones, so after each added child the content
    // layout is moved back to the end.
    super.addView(view, index, layoutParams);
    super.bringChildToFront(contentLayout);
  }

  @Override
  public void bringChildToFront(View child) {
    super.bringChildToFront(child);
    // Re-raising is skipped when the child is the content layout itself.
    if (!contentLayout.equals(child)) {
      super.bringChildToFront(contentLayout);
    }
  }

  @Override
  public void removeAllViews() {
    super.removeAllViews();
    // Clearing all children also detaches the content layout, so it is re-added straight away.
    super.addView(contentLayout);
  }

  @Override
  public void removeView(View view) {
    // Requests to remove the content layout are ignored.
    if (contentLayout.equals(view)) {
      return;
    }
    super.removeView(view);
  }

  protected final NativeAdViewContainer getNativeAdViewContainer() {
    return this.nativeAdViewContainer;
  }
}
