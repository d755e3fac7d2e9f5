/*
 * A ScrollView whose touch handling can be switched off. While scrollingEnabled is false, both
 * touch overrides return false without calling the ScrollView logic, so the view neither scrolls
 * nor consumes touches.
 */
package ee.britebex.android.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

/*
 * ScrollView that may be disabled completely
 */
public final class StoppableScrollView extends ScrollView {

	/**
	 * Starts true, so the view behaves as a plain ScrollView until setScrollingEnabled(false) is
	 * called.
	 */
	private boolean scrollingEnabled = true;
	
	public StoppableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollingEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollingEnabled ? super.onTouchEvent(event) : false;
	}

	public final void setScrollingEnabled(boolean enabled) {
		scrollingEnabled = enabled;
	}
}
