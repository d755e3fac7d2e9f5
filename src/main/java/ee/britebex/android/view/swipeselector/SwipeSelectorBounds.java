package ee.britebex.android.view.swipeselector;

import android.graphics.PointF;
import android.graphics.RectF;

import app.util.ViewUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ee.britebex.android.view.Bounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import geometry.PointUtils;
import geometry.RectUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class SwipeSelectorBounds extends Bounds {
	public static final Companion Companion = new Companion(null);
	private final SwipeSelectorParams params;

	public SwipeSelectorBounds(SwipeSelectorParams params) {
		super();
		Intrinsics.checkNotNullParameter(params, "params");
		this.params = params;
		this.itemOffsets = CollectionsKt.emptyList();
		this.leftArrowBounds = new RectF();
		this.rightArrowBounds = new RectF();
		this.leftArrowHitArea = new RectF();
		this.rightArrowHitArea = new RectF();
	}

	/**
	 * Scroll offset of the selected item in pixels
	 */
	private float selectedOffset;

	/**
	 * Cached stroke width
	 */
	private float strokeWidth;

	/**
	 * Bounds for the left and right arrows
	 */
	private RectF leftArrowBounds;
	private RectF rightArrowBounds;

	/**
	 * Arrow hit areas
	 */
	private RectF leftArrowHitArea;
	private RectF rightArrowHitArea;

	/**
	 * Minimum scroll offset
	 */
	private float minOffset;

	/**
	 * Offset of each item from the start position
	 */
	private List itemOffsets;

	/**
	 * Returns the index of the item at the given offset, clamped to the labels.
	 */
	public final int indexAt(float offset) {
		// A zero item width before layout gives infinity or NaN, handled below rather than
		// reaching the rounding.
		float ratio = offset / getItemWidth();
		List labels = params.getLabels();
		if (Float.isInfinite(ratio)) {
			// Infinity selects the last label; with an empty list this gives -1.
			return CollectionsKt.getLastIndex(labels);
		}
		if (Float.isNaN(ratio)) {
			return 0;
		}
		int index = kotlin.math.MathKt.roundToInt(ratio);
		// Clamped into 0..last so a drag past either end still names a real item.
		return index >= labels.size() ? CollectionsKt.getLastIndex(labels) : index < 0 ? 0 : index;
	}

	/**
	 * Lays out the left and right arrow bounds.
	 */
	private void layoutArrows() {
		layoutLeftArrow();
		layoutRightArrow();
	}
	private void updateStrokeWidth() {
		strokeWidth = ViewUtilsKt.dpToPx(params.getContext(), 1f);
	}

	/**
	 * Lays out the left arrow, vertically centered near the left edge
	 */
	private void layoutLeftArrow() {
		float contentHeight = height();
		float arrowSize = ViewUtilsKt.dpToPx(params.getContext(), 32f);
		float marginStart = ViewUtilsKt.dpToPx(params.getContext(), 4f);

		float arrowLeft = left + marginStart;
		float arrowTop = top + (contentHeight - arrowSize) / 2f;

		leftArrowBounds = new RectF(arrowLeft, arrowTop, arrowLeft + arrowSize, arrowTop + arrowSize);
		// The hit area is the arrow rect inset by the margin.
		leftArrowHitArea = RectUtils.inset(leftArrowBounds, marginStart);
	}

	/**
	 * Similarly for the right arrow
	 */
	private void layoutRightArrow() {
		float contentHeight = height();
		float arrowSize = ViewUtilsKt.dpToPx(params.getContext(), 32f);
		float marginEnd = ViewUtilsKt.dpToPx(params.getContext(), 4f);

		float arrowRight = right - marginEnd;
		float arrowTop = top + (contentHeight - arrowSize) / 2f;

		rightArrowBounds = new RectF(arrowRight - arrowSize, arrowTop, arrowRight, arrowTop + arrowSize);
		rightArrowHitArea = RectUtils.inset(rightArrowBounds, marginEnd);
	}

	/**
	 * Scroll offset of the last item.
	 */
	private float getMaxOffset() {
		return offsetForIndex(params.getLastIndex());
	}

	/**
	 * Precalculates the scroll offset of each item.
	 */
	public final void updateItemOffsets() {
		float itemWidth = getItemWidth();
		Iterable indices = CollectionsKt.getIndices(params.getLabels());
		Collection offsets = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
		Iterator iterator = indices.iterator();

		while (iterator.hasNext()) {
			int index = ((IntIterator)iterator).nextInt();
			// E.g. width 400 gives offsets 0, 400, 800 for three labels.
			float offset = itemWidth * index;
			offsets.add(offset);
		}

		this.itemOffsets = (List)offsets;
	}

	@Override
	public Float getFixedHeight() {
		return ViewUtilsKt.dpToPx(params.getContext(), 40f);
	}

	public final int getSelection() {
		return indexAt(selectedOffset);
	}

	public final float getStrokeWidth() {
		return strokeWidth;
	}

	public final float getSideWidth() {
		return width() * 0.4f;
	}

	/**
	 * Returns the width of an item in pixels.
	 */
	public final float getItemWidth() {
		// Each item spans the full view width, so one item moves the scroll offset by the width.
		return width() * 1.0f;
	}

	public final RectF getLeftArrowBounds() {
		return leftArrowBounds;
	}

	public final RectF getLeftArrowHitArea() {
		return leftArrowHitArea;
	}

	public final RectF getRightArrowBounds() {
		return rightArrowBounds;
	}

	public final RectF getRightArrowHitArea() {
		return rightArrowHitArea;
	}

	public final float getSelectedOffset() {
		return selectedOffset;
	}

	public final List getItemOffsets() {
		return itemOffsets;
	}

	/**
	 * Returns true if left arrow tap hits.
	 */
	public final boolean hitsLeftArrow(PointF point) {
		Intrinsics.checkNotNullParameter(point, "point");
		return PointUtils.contains(point, leftArrowHitArea);
	}

	/**
	 * Returns scroll offset for the requested item index.
	 */
	public final float offsetForIndex(int index) {
		return getItemWidth() * index;
	}

	/**
	 * Returns true if right arrow tap hits.
	 */
	public final boolean hitsRightArrow(PointF point) {
		Intrinsics.checkNotNullParameter(point, "point");
		return PointUtils.contains(point, rightArrowHitArea);
	}

	/**
	 * Checks if current offset is within valid bounds.
	 */
	public final boolean isOffsetInRange() {
		// Strictly inside, so sitting exactly on the first or last item counts as out of range.
		return this.selectedOffset > this.minOffset && this.selectedOffset < this.getMaxOffset();
	}

	/**
	 * Handles layout recalculation when the size changes.
	 */
	public final void updateLayout() {
		updateItemOffsets();
		layoutArrows();
		updateStrokeWidth();
		// Last, because it uses the item width just recomputed from the new size.
		updateSelectedOffset();
	}
	public final void updateSelectedOffset() {
		selectedOffset = offsetForIndex(params.getSelection());
	}
	public final void setSelectedOffset(float selectedOffset) {
		this.selectedOffset = selectedOffset;
	}
	public static final class Companion {
		private Companion() {
		}
		public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
