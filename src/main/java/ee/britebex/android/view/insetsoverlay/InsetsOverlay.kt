package ee.britebex.android.view.insetsoverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.Insets
import app.theme.Themable
import app.theme.Theme

/**
 * Paints the system-bar inset areas in the theme's background colour, so content scrolled under
 * them stays out of the way of the bars. Each edge can be switched off.
 */
class InsetsOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs), Themable {

    private val paint = Paint().apply { style = Paint.Style.FILL }
    private var leftEnabled = true
    private var topEnabled = true
    private var rightEnabled = true
    private var bottomEnabled = true

    var edgeInsets: Insets = Insets.NONE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Switches edges on or off; a null leaves that edge as it is.
     */
    fun updateInsetEnabled(
        leftEnabled: Boolean? = null,
        topEnabled: Boolean? = null,
        rightEnabled: Boolean? = null,
        bottomEnabled: Boolean = true
    ) {
        leftEnabled?.let { this.leftEnabled = it }
        topEnabled?.let { this.topEnabled = it }
        rightEnabled?.let { this.rightEnabled = it }
        this.bottomEnabled = bottomEnabled
        invalidate()
    }

    override fun setTheme(theme: Theme) {
        paint.color = theme.color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val insets = edgeInsets
        if (topEnabled && insets.top > 0) canvas.drawRect(0f, 0f, w, insets.top.toFloat(), paint)
        if (bottomEnabled && insets.bottom > 0) canvas.drawRect(0f, h - insets.bottom, w, h, paint)
        if (leftEnabled && insets.left > 0) canvas.drawRect(0f, 0f, insets.left.toFloat(), h, paint)
        if (rightEnabled && insets.right > 0) canvas.drawRect(w - insets.right, 0f, w, h, paint)
    }
}
