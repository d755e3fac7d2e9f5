package ee.britebex.android.view.slider;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.ViewParams;

public final class SliderParams extends ViewParams {

	public SliderParams(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	//region: Private variables ----------------------------------------------------

	/**
	 * Current value (percentage of the track, from 0 to 1)
	 */
	private float value;

	/**
	 * True while the knob is being dragged
	 */
	private boolean dragging;

	// endregion: Private variables ----------------------------------------------------

	//region: Public Properties ----------------------------------------------------

	/**
	 * Current value (percentage of the track, from 0 to 1)
	 */
	public final float getValue() {
		return value;
	}

	/**
	 * Current value (percentage of the track, from 0 to 1)
	 */
	public final void setValue(float value) {
		this.value = value;
	}

	// endregion: Public Properties ----------------------------------------------------

	//region: Internal Properties ----------------------------------------------------

	/**
	 * True while the knob is being dragged
	 */
	public final boolean isDragging() {
		return dragging;
	}

	/**
	 * True while the knob is being dragged
	 */
	public final void setDragging(boolean dragging) {
		// Set on grab and cleared on up or cancel; scroll events move the knob only while it is
		// true.
		this.dragging = dragging;
	}

	// endregion: Internal Properties ----------------------------------------------------

}
