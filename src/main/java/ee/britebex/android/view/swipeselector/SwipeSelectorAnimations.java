/*
 * Holds the time-based animations of a swipe selector: the scroll position, the slide offsets of
 * the left and right arrows, and a fade and pulse for each arrow. Callers start animations with a
 * timestamp and read values back through getters that take the same clock. A running animation
 * yields its current value. An idle one falls back to a resting value taken from params or bounds.
 */
package ee.britebex.android.view.swipeselector;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import animator.FloatAnimation;

import ee.britebex.android.view.ViewAnimations;

import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

public final class SwipeSelectorAnimations extends ViewAnimations {
	public static final Companion Companion = new Companion(null);
	/**
	 * Every field starts with this shared zero-length 0 to 0 animation, so none is null before a
	 * real animation is created.
	 */
	private static final FloatAnimation idleAnimation = new FloatAnimation(0f, 0f, 0L, new LinearInterpolator());
	private final SwipeSelectorParams params;
	private final SwipeSelectorBounds bounds;
	private FloatAnimation position;
	private FloatAnimation leftOffset;
	private FloatAnimation rightOffset;
	private FloatAnimation leftArrowFade;
	private FloatAnimation rightArrowFade;
	private FloatAnimation leftArrowPulse;
	private FloatAnimation rightArrowPulse;

	public SwipeSelectorAnimations(SwipeSelectorParams params, SwipeSelectorBounds bounds) {
		super();
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(bounds, "bounds");
		this.params = params;
		this.bounds = bounds;
		this.position = idleAnimation;
		this.leftOffset = idleAnimation;
		this.rightOffset = idleAnimation;
		this.leftArrowFade = idleAnimation;
		this.rightArrowFade = idleAnimation;
		this.leftArrowPulse = idleAnimation;
		this.rightArrowPulse = idleAnimation;
	}

	/**
	 * Position moves use a stronger deceleration factor than the 300 ms slides and fades, and the
	 * caller chooses the duration.
	 */
	private static FloatAnimation createPositionAnim(float fromX, float toX, long duration) {
		return new FloatAnimation(fromX, toX, duration, new DecelerateInterpolator(3f));
	}

	private void animateLeftOffset(float from, float to, long now) {
		FloatAnimation leftOffsetRef = this.leftOffset;
		// If the previous slide is still running, the new one starts from its current value, so
		// reversing mid-slide continues without a jump. The from argument is used only after the
		// old slide has ended.
		float startValue = leftOffsetRef.isRunningAt(now) ? leftOffsetRef.valueAt(now).floatValue() : from;
		this.leftOffset = createSlideAnim(startValue, to);
		this.leftOffset.start(now);
	}

	private void animateRightOffset(float from, float to, long now) {
		FloatAnimation rightOffsetRef = this.rightOffset;
		this.rightOffset = createSlideAnim(rightOffsetRef.isRunningAt(now)
				? rightOffsetRef.valueAt(now).floatValue() : from, to);
		this.rightOffset.start(now);
	}

	private static FloatAnimation createSlideAnim(float fromX, float toX) {
		return new FloatAnimation(fromX, toX, 300L, new DecelerateInterpolator());
	}

	/**
	 * Landing on the first item hides the left arrow, and leaving it shows the arrow again. The
	 * last item does the same for the right arrow. With labels 0..2, moving from 0 to 1 runs only
	 * showLeft, and moving from 1 to 2 runs only hideRight.
	 */
	public final void onSelectionChanged(int oldIndex, int newIndex, long now) {
		if (newIndex == params.getFirstIndex()) {
			hideLeft(now);
		} else if (newIndex == params.getLastIndex()) {
			hideRight(now);
		}

		if (oldIndex == params.getFirstIndex()) {
			showLeft(now);
		} else if (oldIndex == params.getLastIndex()) {
			showRight(now);
		}
	}

	public final void showLeft(long now) {
		animateLeftOffset(0f, 1f, now);
	}

	public final void hideLeft(long now) {
		animateLeftOffset(1f, 0f, now);
	}

	/**
	 * Each call replaces both left-arrow animations, restarting any pulse in progress. Both run
	 * from 1 to 0: the fade over 300 ms and the pulse over 1000 ms.
	 */
	public final void pulseLeft(long now) {
		this.leftArrowFade = createFadeAnim();
		this.leftArrowPulse = createPulseAnim();
		leftArrowFade.start(now);
		leftArrowPulse.start(now);
	}

	// Áp dụng slide tương tự cho arrow bên phải
	public final void showRight(long now) {
		animateRightOffset(0f, 1f, now);
	}

	public final void hideRight(long now) {
		animateRightOffset(1f, 0f, now);
	}

	public final void pulseRight(long now) {
		this.rightArrowFade = createFadeAnim();
		this.rightArrowPulse = createPulseAnim();
		rightArrowFade.start(now);
		rightArrowPulse.start(now);
	}

	public final void animatePositionTo(float target, long now, long duration) {
		FloatAnimation positionRef = this.position;
		// With no running position animation, the start is the current selected offset, so the
		// selection must be updated only after this call.
		float startValue = positionRef.isRunningAt(now) ? positionRef.valueAt(now).floatValue() :
				bounds.getSelectedOffset();
		this.position = createPositionAnim(startValue, target, duration);
		this.position.start(now);
	}

	private static FloatAnimation createPulseAnim() {
		return new FloatAnimation(1f, 0f, 1000L, new DecelerateInterpolator());
	}

	private static FloatAnimation createFadeAnim() {
		return new FloatAnimation(1f, 0f, 300L, new DecelerateInterpolator());
	}

	// Duration grows with the distance to travel, clamped to 800..1600 ms
	private long durationFor(float target) {
		// Allows 800 ms per item width travelled, then clamps. With itemWidth 300, a distance of
		// 450 gives 1200 ms, and 900 gives 2400, clamped to 1600. A zero item width gives infinity
		// or NaN, which the cast and clamp turn into 1600 or 800.
		float distance = Math.abs(target - bounds.getSelectedOffset());
		return RangesKt.coerceIn((long)(800f / bounds.getItemWidth() * distance), 800L, 1600L);
	}
	public final void animateToIndex(int index, long now) {
		float target = bounds.offsetForIndex(index);
		long duration = durationFor(target);
		animatePositionTo(target, now, duration);
	}

	public final void cancelPositionAnim() {
		position.cancel();
	}

	/**
	 * True while either left-arrow animation runs; the 1000 ms pulse outlasts the 300 ms fade.
	 */
	public final boolean isLeftPulsing(long now) {
		for (FloatAnimation it : CollectionsKt.listOf(new FloatAnimation[] { leftArrowFade, leftArrowPulse })) {
			if (it.isRunningAt(now)) {
				return true;
			}
		}
		return false;
	}

	public final boolean isRightPulsing(long now) {
		for (FloatAnimation it : CollectionsKt.listOf(new FloatAnimation[] { rightArrowFade, rightArrowPulse })) {
			if (it.isRunningAt(now)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isAnimating(long now) {
		for (FloatAnimation it : CollectionsKt.listOf(new FloatAnimation[] {
				position,
				leftOffset,
				rightOffset,
				leftArrowFade,
				rightArrowFade,
				leftArrowPulse,
				rightArrowPulse
		})) {
			if (it.isRunningAt(now)) {
				return true;
			}
		}
		return false;
	}
	public final float getLeftOffset(long now) {
		FloatAnimation leftOffsetRef = this.leftOffset;
		// After the slide ends, the value follows the model rather than the animation: 0 while the
		// first item is selected, else 1. These match where hideLeft and showLeft finish.
		if (leftOffsetRef.isRunningAt(now)) {
			return leftOffsetRef.valueAt(now).floatValue();
		} else {
			// target state
			return params.isAtFirst() ? 0f : 1f;
		}
	}

	/**
	 * A disabled arrow reports 1 for both fade and pulse. Otherwise each value is its running
	 * animation's current value, or 0 once that animation has finished.
	 */
	public final ArrowAlphas getLeftArrowState(long now) {
		FloatAnimation leftArrowFadeRef = this.leftArrowFade;
		float fade;
		if (params.isLeftArrowDisabled()) {
			fade = 1f;
		} else if (leftArrowFadeRef.isRunningAt(now)) {
			fade = leftArrowFadeRef.valueAt(now).floatValue();
		} else {
			fade = 0f;
		}

		FloatAnimation leftArrowPulseRef = this.leftArrowPulse;
		float pulse;
		if (params.isLeftArrowDisabled()) {
			pulse = 1f;
		} else if (leftArrowPulseRef.isRunningAt(now)) {
			pulse = leftArrowPulseRef.valueAt(now).floatValue();
		} else {
			pulse = 0f;
		}

		return new ArrowAlphas(fade, pulse);
	}

	// Tương tự cho offset bên phải
	public final float getRightOffset(long now) {
		FloatAnimation rightOffsetRef = this.rightOffset;
		if (rightOffsetRef.isRunningAt(now)) {
			return rightOffsetRef.valueAt(now).floatValue();
		} else {
			return params.isAtLast() ? 0f : 1f;
		}
	}

	public final ArrowAlphas getRightArrowState(long now) {
		FloatAnimation rightArrowFadeRef = this.rightArrowFade;
		float fade;

		if (params.isRightArrowDisabled()) {
			fade = 1f;
		} else if (rightArrowFadeRef.isRunningAt(now)) {
			fade = rightArrowFadeRef.valueAt(now).floatValue();
		} else {
			fade = 0f;
		}

		FloatAnimation rightArrowPulseRef = this.rightArrowPulse;
		float pulse;

		if (params.isRightArrowDisabled()) {
			pulse = 1f;
		} else if (rightArrowPulseRef.isRunningAt(now)) {
			pulse = rightArrowPulseRef.valueAt(now).floatValue();
		} else {
			pulse = 0f;
		}

		return new ArrowAlphas(fade, pulse);
	}

	/**
	 * Once the position animation ends, the selected offset from bounds drives the position, so it
	 * should already hold the target by then.
	 */
	public final float getPosition(long now) {
		FloatAnimation positionRef = this.position;
		if (positionRef.isRunningAt(now)) {
			return positionRef.valueAt(now).floatValue();
		} else {
			return bounds.getSelectedOffset();
		}
	}

	public static final class ArrowAlphas {
		private final float fade;
		private final float pulse;
		public ArrowAlphas(float fade, float pulse) {
			this.fade = fade;
			this.pulse = pulse;
		}
		public final float getFade() {
			return fade;
		}
		public final float getPulse() {
			return pulse;
		}
	}
	public static final class Companion {
		private Companion() {
		}
		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
