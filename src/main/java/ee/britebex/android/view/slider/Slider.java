package ee.britebex.android.view.slider;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.BaseView;

/*
 * Simple slider view with a draggable knob.
 */
public final class Slider extends BaseView implements SliderListener {

	private final SliderParams params;
	private final SliderBounds bounds;
	private final SliderDrawer drawer;
	private final SliderGestures gestures;

	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");

		// Initialize component objects
		params = new SliderParams(getContext());
		bounds = new SliderBounds(getContext(), getParams());
		drawer = new SliderDrawer(getParams(), getBounds());
		gestures = new SliderGestures(getParams(), getBounds(), this);

		// Runs after the gesture object exists, since the detectors are built around it.
		resetDetectors();
	}

	//region: -- Private variables ----------------------------------------------------

	/*
	 * Fired when the knob is grabbed
	 */
	private Function0 onKnobGrabbed;

	/*
	 * Fired when the pointer is released
	 */
	private Function0 onKnobReleased;

	/*
	 * Callback for value changes
	 */
	private Function1 onValueChanged;

	//endregion: -- Private variables ----------------------------------------------------

	//region: -- SliderListener implementation -------------------------------------------

	/**
	 * Invoked when the knob is touched
	 */
	@Override
	public void onKnobGrabbed() {
		if (onKnobGrabbed != null) {
			onKnobGrabbed.invoke();
		}
	}

	/**
	 * Invoked when the pointer is released
	 */
	@Override
	public void onKnobReleased() {
		if (this.onKnobReleased != null) {
			this.onKnobReleased.invoke();
		}
	}

	/**
	 * Invoked when the scroll gesture has occurred
	 */
	@Override
	public void dragKnob(float distance) {
		// The distance is added to the knob position derived from the current value, so it is a
		// delta per scroll event, not an absolute position.
		float knobX = getBounds().getKnobX() + distance;

		// Clamp the knob to the track
		if (knobX < getBounds().getMinX()) {
			getParams().setValue(0f);
		} else if (knobX > getBounds().getMaxX()) {
			getParams().setValue(1f);
		} else {
			// Maps the knob center back to 0..1; e.g. minX 20, track 200, knobX 70 gives 0.25. A
			// zero-length track divides by zero here.
			getParams().setValue((knobX - getBounds().getMinX()) / getBounds().trackLength());
		}

		if (onValueChanged != null) {
			// Fired on every drag step, even when clamping leaves the value unchanged.
			onValueChanged.invoke(getValue());
		}

		postInvalidate();
	}

	//endregion: -- SliderListener implementation -------------------------------------------

	//region: -- Properties ---------------------------------------------------------------

	public final Function0 getOnKnobGrabbed() {
		return this.onKnobGrabbed;
	}

	public final Function0 getOnKnobReleased() {
		return this.onKnobReleased;
	}

	public final Function1 getOnValueChanged() {
		return this.onValueChanged;
	}

	public final float getValue() {
		return getParams().getValue();
	}

	public final void setOnKnobGrabbed(Function0 callback) {
		this.onKnobGrabbed = callback;
	}

	public final void setOnKnobReleased(Function0 callback) {
		this.onKnobReleased = callback;
	}

	public final void setOnValueChanged(Function1 callback) {
		this.onValueChanged = callback;
	}

	public final void setValue(float value) {
		// Clamps to 0..1 so the knob never leaves the track; unlike dragKnob, this does not fire
		// onValueChanged.
		if (value < 0f) {
			value = 0f;
		} else if (value > 1f) {
			value = 1f;
		}

		getParams().setValue(value);

		postInvalidate();
	}

	@Override
	protected SliderBounds getBounds() {
		return bounds;
	}

	@Override
	protected SliderDrawer getDrawer() {
		return drawer;
	}

	@Override
	protected SliderGestures getGestures() {
		return gestures;
	}

	@Override
	protected SliderParams getParams() {
		return params;
	}

	//endregion: -- Properties ---------------------------------------------------------------

}
