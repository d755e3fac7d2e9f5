/*
 * Ties a swipe selector together: params hold the labels, selection and callbacks, and bounds turn
 * the selection into pixel offsets. The animations object plays position and arrow motion, while
 * the drawer and gesture handler share these objects and request redraws. animateToSelection
 * changes the selection with animation and fires the callback, setSelection changes it instantly,
 * and setLabels resets it to 0.
 */
package ee.britebex.android.view.swipeselector;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.BaseView;

import java.util.List;

import kotlin.Unit;

/**
 * SwipeSelector - A horizontally swipeable selector view
 */
public final class SwipeSelectorView extends BaseView {
	public static final Companion Companion = new Companion(null);
	private static final String TAG = SwipeSelectorView.class.getSimpleName();
	private final SwipeSelectorParams params;
	private final SwipeSelectorBounds bounds;
	private final SwipeSelectorDrawer drawer;
	private final SwipeSelectorGestures gestures;
	private final SwipeSelectorAnimations animations;
	public SwipeSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		// Built in dependency order: bounds need params, animations need both, and the drawer and
		// gestures receive all three plus a redraw callback.
		this.params = new SwipeSelectorParams(context);
		this.bounds = new SwipeSelectorBounds(getParams());
		this.animations = new SwipeSelectorAnimations(getParams(), getBounds());
		// The drawer requests the next animation frame, and the gestures request a plain redraw.
		this.drawer = new SwipeSelectorDrawer(getParams(), getBounds(), animations, () -> {
			postInvalidateOnAnimation();
			return Unit.INSTANCE;
		});
		this.gestures = new SwipeSelectorGestures(getParams(), getBounds(), animations, () -> {
			postInvalidate();
			return Unit.INSTANCE;
		});
		resetDetectors();
	}

	public final SwipeSelectorAnimations getAnimations() {
		return this.animations;
	}

	public final InteractionListener getInteractionListener() {
		return getParams().getInteractionListener();
	}

	public final List<String> getLabels() {
		return getParams().getLabels();
	}

	public final Function1 getOnSelectionChanged() {
		return getParams().getOnSelectionChanged();
	}

	public final int getSelection() {
		return getParams().getSelection();
	}

	/**
	 * Smoothly animates to the specified index using the animation system
	 */
	public final void animateToSelection(int index) {
		// Out-of-range indices and the current index return with no animation and no callback.
		if (index < 0 || index >= getParams().getLabels().size()) return
				;

		// The old index is read before the model changes, because the arrow logic needs it and the
		// position animation must start from the old offset.
		int from = getParams().getSelection();
		if (index == from) return;

		long now = SystemClock.uptimeMillis();

		// Let animations handle visual side-effects (arrow offsets)
		animations.onSelectionChanged(from, index, now);

		// Trigger the position animation
		animations.animateToIndex(index, now);

		// Update model
		getParams().setSelection(index);
		// Bounds are updated after the animation has started. Moving from 0 to 2 with itemWidth
		// 300 animates from 0 to 600 over 1600 ms and then rests at 600.
		getBounds().updateSelectedOffset();
		if (getParams().getOnSelectionChanged() != null) {
			getParams().getOnSelectionChanged().invoke(index);
		}

		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs after super.onMeasure, so offsets and arrow rectangles are recomputed with the
		// measured size before the drawer refreshes.
		getBounds().updateLayout();
		getDrawer().updateLayout();

	}

	public final void setInteractionListener(InteractionListener listener) {
		getParams().setInteractionListener(listener);
	}

	public final void setLabels(List<String> value) {
		Intrinsics.checkNotNullParameter(value, "value");
		getParams().setLabels(value);
		getBounds().updateItemOffsets();
		// The previous selection is dropped, and no selection callback fires.
		getParams().setSelection(0);
		getBounds().updateSelectedOffset();
		postInvalidate();
	}

	public final void setOnSelectionChanged(Function1 callback) {
		getParams().setOnSelectionChanged(callback);
	}

	/**
	 * Selects an item instantly (no animation).
	 */
	public final void setSelection(int index) {
		// Out-of-range indices are ignored. No callback fires, and a running position animation
		// still drives getPosition until it ends.
		if (index >= 0 && index < getParams().getLabels().size()) {
			getParams().setSelection(index);
			getBounds().updateSelectedOffset();
			postInvalidate();
		}
	}

	@Override
	protected SwipeSelectorBounds getBounds() {
		return bounds;
	}

	@Override
	protected SwipeSelectorDrawer getDrawer() {
		return drawer;
	}

	@Override
	protected SwipeSelectorGestures getGestures() {
		return gestures;
	}

	@Override
	protected SwipeSelectorParams getParams() {
		return params;
	}
	public static final class Companion {
		private Companion() {
		}
		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
