package ee.britebex.android.view.slider;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.GestureListener;

import geometry.TouchUtils;

public final class SliderGestures extends GestureListener {
	private final SliderParams params;
	private final SliderBounds bounds;
	private final SliderListener listener;
	public SliderGestures(SliderParams params, SliderBounds bounds, SliderListener listener) {
		super();
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(bounds, "bounds");
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.params = params;
		this.bounds = bounds;
		this.listener = listener;
	}

	/**
	 * Handles onTouchCancel events by signaling that the knob has been released
	 * if the slider is currently in a dragging state.
	 */
	@Override
	public boolean onTouchCancel(MotionEvent e) {
		Intrinsics.checkNotNullParameter(e, "event");
		// Only a drag that was started fires onKnobReleased, so grab and release callbacks stay
		// paired.
		if (params.isDragging()) {
			listener.onKnobReleased();
			params.setDragging(false);
			return true;
		}
		params.setDragging(false);
		return false;
	}

	/**
	 * Handles onTouchUp events. Delegates to onTouchCancel.
	 */
	@Override
	public boolean onTouchUp(MotionEvent e) {
		Intrinsics.checkNotNullParameter(e, "event");
		return onTouchCancel(e);
	}

	/**
	 * Handles the initial touch (ACTION_DOWN). If the touch is detected inside
	 * the knob's hit area, sets dragging state and signals onKnobGrabbed.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		Intrinsics.checkNotNullParameter(e, "event");
		// Only a touch on the knob starts a drag; touches elsewhere on the track do not move it.
		if (TouchUtils.touchInside(e, bounds.getKnobRect())) {
			params.setDragging(true);
			listener.onKnobGrabbed();
			return true;
		}
		return false;
	}

	/**
	 * Handles onScroll events. If dragging is active, it signals dragKnob
	 * with the horizontal scroll distance.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		Intrinsics.checkNotNullParameter(e2, "e2");
		if (params.isDragging()) {
			// The detector reports distance as previous minus current position, so it is negated
			// to get movement to the right as positive.
			listener.dragKnob(-distanceX);
			return true;
		}
		return false;
	}

}
