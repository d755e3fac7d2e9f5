@file:JvmName("ViewAnimations")

package app.util

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import java.util.Locale

private fun runIfNotNull(callback: (() -> Unit)?) {
    callback?.invoke()
}

/** Fades in a view. */
fun View.fadeIn(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // Starting from 0 before showing the view stops it from flashing at its previous alpha.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            runIfNotNull(onEnd)
        }
        .start()
}

/** Fades out a view. */
fun View.fadeOut(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    alpha = 1f
    // The view is made visible first so a hidden view still shows the fade.
    visibility = View.VISIBLE
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // INVISIBLE keeps the view's layout space, unlike GONE. This runs only if the
            // animation ends without being canceled.
            alpha = 0f
            visibility = View.INVISIBLE
            runIfNotNull(onEnd)
        }
        .start()
}

/** Hides the keyboard. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/** Sets the width of a view. */
fun View.setWidth(width: Int) {
    val params = layoutParams
    // layoutParams must already be set, and reassigning it requests a new layout.
    params.width = width
    layoutParams = params
}

/** Sets the width of a view or hides it if width is zero or less. */
fun View.setWidthOrGone(width: Int) {
    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so passing them hides the view.
    if (width <= 0) {
        visibility = View.GONE
    } else {
        setWidth(width)
        visibility = View.VISIBLE
    }
}

/** Sets the height of a view. */
fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

/** Sets the height of a view or hides it if height is zero or less. */
fun View.setHeightOrGone(height: Int) {
    // MATCH_PARENT and WRAP_CONTENT are negative, so passing them hides the view.
    if (height <= 0) {
        visibility = View.GONE
    } else {
        setHeight(height)
        visibility = View.VISIBLE
    }
}

/** Applies padding based on Insets. */
fun View.applyInsetsPadding(insets: Insets) {
    setPadding(insets.left, insets.top, insets.right, insets.bottom)
}

/** Computes the total height of items in a ListView. */
fun ListView.measureListHeight(): Int {
    val adapter = adapter
    var totalHeight = 0
    for (index in 0 until adapter.count) {
        // A null convertView makes the adapter build a fresh view. UNSPECIFIED lets the item take
        // its natural height.
        val listItem = adapter.getView(index, null, this)
        listItem.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        totalHeight += listItem.measuredHeight
    }
    // Dividers sit only between items: 3 items with a 2px divider add 4px.
    totalHeight += dividerHeight * maxOf(adapter.count - 1, 0)
    return totalHeight
}

/** Sets the ListView height to its content height. */
fun ListView.setListHeightToContent() {
    val layoutParams = layoutParams
    layoutParams.height = measureListHeight()
    setLayoutParams(layoutParams)
    requestLayout()
}

/** Sets the dimension ratio on a ConstraintLayout child and triggers a layout pass. */
fun View.setDimensionRatio(ratio: Float) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    @Suppress("UNUSED_VARIABLE")
    val previousRatio = params.dimensionRatio
    // Locale.US keeps '.' as the decimal separator. For example, 1.5 becomes "1.500000".
    params.dimensionRatio = String.format(Locale.US, "%.6f", ratio)
    // Zero is MATCH_CONSTRAINT, which lets the ratio size the view.
    params.width = 0
    params.height = 0
    layoutParams = params
    requestLayout()
}

/** Rounds the corners of a view by applying a clip outline. */
fun View.setRoundedCorners(radiusDp: Float) {
    val density = context.resources.displayMetrics.density
    // For example, 8dp at density 2.75 gives 22px.
    val radiusPx = radiusDp * density

    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }

    clipToOutline = true

    // The outline uses the current size, so it is rebuilt after each layout. Each call adds
    // another listener.
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        view.invalidateOutline()
    }
}

/** Posts a block to run later with this view. */
fun View.postAfterLayout(block: (View) -> Unit) {
    // The block is queued on the UI thread, so it runs after the current pass.
    post {
        block(this)
    }
}
