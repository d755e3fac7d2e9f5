package ee.britebex.android.view.slider;

/*
 * Interface for interaction with the slider
 */
public interface SliderListener {

	/*
	 * The knob has been grabbed.
	 */
	void onKnobGrabbed();

	/*
	 * The knob has been released
	 */
	void onKnobReleased();

	/*
	 * The knob has been dragged
	 */
	void dragKnob(float distance);
}
