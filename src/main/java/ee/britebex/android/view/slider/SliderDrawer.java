package ee.britebex.android.view.slider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.Drawer;

import geometry.PointUtils;

public final class SliderDrawer extends Drawer {
	private final SliderParams params;
	private final SliderBounds bounds;
	public SliderDrawer(SliderParams params, SliderBounds bounds) {
		super(null, 1, null);
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(bounds, "bounds");
		this.params = params;
		this.bounds = bounds;
	}

	/**
	 * Draws the left (active) track.
	 * This segment goes from the left end of the slider to the knob’s center,
	 * and is drawn using the active color.
	 *
	 * @param canvas  The canvas on which to draw.
	 */
	private void drawLeftTrack(Canvas canvas) {
		int color = params.getTheme().getActiveColor();
		// The 1 px shift keeps the rounded cap off the very edge of the view.
		drawSegment(canvas, PointUtils.addVector(bounds.getLeftEnd(), new PointF(1f, 0f)),
				bounds.getKnobCenter(), color);
	}

	/**
	 * Draws the right (inactive) track.
	 * This segment goes from the knob’s center to the right end of the slider,
	 * and is drawn using a stroke color.
	 *
	 * @param canvas  The canvas on which to draw.
	 */
	private void drawRightTrack(Canvas canvas) {
		int color = params.getTheme().getInactiveColor();
		drawSegment(canvas, bounds.getKnobCenter(), PointUtils.subtractVector(bounds.getRightEnd(),
				new PointF(1f, 0f)), color);
	}

	/**
	 * Draws the knob (the movable part) as a filled circle with a stroke border.
	 * The knob rect is inset by half the stroke width so the border stays fully visible.
	 *
	 * @param canvas  The canvas on which to draw.
	 */
	private void drawKnob(Canvas canvas) {
		RectF knobRect = bounds.getInsetKnobRect();
		float radius = knobRect.height() / 2f;

		// Draw the knob fill with element color
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(params.getTheme().getKnobColor());
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(knobRect.centerX(), knobRect.centerY(), radius, paint);

		// Draw the knob border using the stroke color
		paint.setColor(params.getTheme().getInactiveColor());
		paint.setStrokeWidth(bounds.getStrokeWidth());
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(knobRect.centerX(), knobRect.centerY(), radius, paint);
	}

	/**
	 * Helper method to draw a track segment from start to end using the given color.
	 */
	private void drawSegment(Canvas canvas, PointF start, PointF end, int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStrokeWidth(bounds.getLineWidth());
		paint.setStrokeCap(Paint.Cap.ROUND);
		float halfWidth = bounds.getLineWidth() / 2f;
		// Shortening each end by half the line width lets the round caps end exactly at start and
		// end instead of overhanging.
		canvas.drawLine(start.x + halfWidth, start.y, end.x - halfWidth, end.y, paint);
	}

	@Override
	public void draw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		// Order matters: tracks first so the knob is painted on top of where they meet at its
		// center.
		drawLeftTrack(canvas);
		drawRightTrack(canvas);
		drawKnob(canvas);
	}
}
