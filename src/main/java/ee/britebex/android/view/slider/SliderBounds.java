package ee.britebex.android.view.slider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.Bounds;

import app.util.DensityUtils;

public final class SliderBounds extends Bounds {
	public static final Companion Companion = new Companion(null);
	private final SliderParams params;
	private final float lineWidth;
	private final float strokeWidth;

	public SliderBounds(Context context, SliderParams params) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(params, "params");
		this.params = params;
		this.lineWidth = DensityUtils.dpToPx(4.0f, context);
		this.strokeWidth = DensityUtils.dpToPx(3.0f, context);
	}

	/**
	 * Returns the full length of the slider track.
	 */
	public final float trackLength() {
		// Zero or negative when the view is no wider than its height, since both ends shrink by
		// the knob radius.
		return getMaxX() - getMinX();
	}

	public final float getContentHeight() {
		return height();
	}

	/**
	 * Returns the leftmost X coordinate of the track (leftEnd + knobRadius).
	 */
	public final float getMinX() {
		// The knob radius is kept clear at each end so the whole knob stays inside the view at 0
		// and 1.
		return getLeftEnd().x + getKnobRadius();
	}

	//region: Access ---------------------------------------------------------------

	/**
	 * Returns the rightmost X coordinate of the track (rightEnd - knobRadius).
	 */
	public final float getMaxX() {
		return getRightEnd().x - getKnobRadius();
	}

	/**
	 * Returns the X coordinate of the knob's center.
	 */
	public final float getKnobX() {
		// Inverse of the mapping in Slider.dragKnob; e.g. minX 20, track 200, value 0.5 gives 120.
		return getMinX() + params.getValue() * trackLength();
	}

	/**
	 * Returns the radius of the knob (half the height of the widget).
	 */
	public final float getKnobRadius() {
		// The knob is as tall as the content, so a wider or taller view changes the usable track
		// length too.
		return getContentHeight() / 2f;
	}

	public final float getLineWidth() {
		return lineWidth;
	}

	public final float getStrokeWidth() {
		return strokeWidth;
	}

	/**
	 * Returns the PointF representing the center of the knob.
	 */
	public final PointF getKnobCenter() {
		return new PointF(getKnobX(), centerY());
	}

	/**
	 * Returns a PointF for the right end of the slider line.
	 * (At the right edge, vertically centered.)
	 */
	public final PointF getRightEnd() {
		return new PointF(right, centerY());
	}

	/**
	 * Returns a PointF for the left end of the slider line.
	 * (At the left edge, vertically centered.)
	 */
	public final PointF getLeftEnd() {
		return new PointF(left, centerY());
	}

	/**
	 * Returns the bounding RectF for the knob.
	 */
	public final RectF getKnobRect() {
		return new RectF(getKnobX() - getKnobRadius(), top, getKnobX() + getKnobRadius(), bottom);
	}

	/**
	 * Returns an inset RectF for the knob (to compensate the stroke width).
	 */
	public final RectF getInsetKnobRect() {
		// Half the stroke falls outside the circle's path, so insetting by half keeps the border
		// inside the knob rect.
		float inset = strokeWidth / 2f;
		RectF knobRect = getKnobRect();
		return new RectF(
				knobRect.left + inset,
				knobRect.top + inset,
				knobRect.right - inset,
				knobRect.bottom - inset
		);
	}
	//endregion: Access ---------------------------------------------------------------
	public static final class Companion {
		private Companion() {
		}

		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
