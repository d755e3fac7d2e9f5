package app.theme

import android.graphics.Color

/**
 * The app's colours under one name. [blend] gives the in-between themes of a theme change, marked
 * transitional; views read the colours through their getters.
 */
open class Theme(
    val name: String = "Sand",
    val isTransitional: Boolean = false,
    /** The background colour of the window, screens and prompts' scroll area. */
    val color: Int = 0xFFF4EDE0.toInt(),
    val textColor: Int = 0xFF3B2F25.toInt(),
    val secondaryTextColor: Int = 0xFF8A7968.toInt(),
    val accentColor: Int = 0xFFC0622D.toInt(),
    val lineColor: Int = 0xFFD6C8B4.toInt(),
    val gridColor: Int = 0xFF5C4A3A.toInt(),
    val circleColor: Int = 0xFFE9DCC8.toInt(),
    val highlightBackgroundColor: Int = 0xFFC0622D.toInt(),
    val highlightTextColor: Int = 0xFFFFFFFF.toInt(),
    val promptBackgroundColor: Int = 0xFFFBF6EE.toInt(),
    val strokeColor: Int = 0xFFD6C8B4.toInt(),
    val iconColor: Int = 0xFF6E5A48.toInt(),
) {
    /**
     * These getters are aliases with no storage of their own. Changing accentColor also changes
     * activeColor, knobColor and edgeEffectColor.
     */
    val backgroundColor: Int get() = color
    val contentColor: Int get() = textColor
    val counterTextColor: Int get() = secondaryTextColor
    val activeColor: Int get() = accentColor
    val inactiveColor: Int get() = lineColor
    val knobColor: Int get() = accentColor
    val edgeEffectColor: Int get() = accentColor
    val promptStrokeColor: Int get() = strokeColor

    /** True when both are the same theme of a pack (a blend counts as the theme it goes to). */
    fun matches(other: Theme): Boolean = name == other.name

    /** A frozen copy with the same values. */
    fun snapshot(): Theme = Theme(
        name, isTransitional, color, textColor, secondaryTextColor, accentColor, lineColor,
        gridColor, circleColor, highlightBackgroundColor, highlightTextColor,
        promptBackgroundColor, strokeColor, iconColor
    )

    /** The theme [progress] (0..1) of the way from this one to [to], marked transitional. */
    fun blend(to: Theme, progress: Float): Theme {
        // Out-of-range progress is clamped, so -1 gives this theme and 2 gives [to].
        val p = progress.coerceIn(0f, 1f)
        // Each channel is mixed linearly and truncated toward zero, so it stays within 0..255. Red
        // 244 to 59 at 0.5 gives 244 + (-92) = 152.
        fun mix(a: Int, b: Int): Int = Color.argb(
            Color.alpha(a) + ((Color.alpha(b) - Color.alpha(a)) * p).toInt(),
            Color.red(a) + ((Color.red(b) - Color.red(a)) * p).toInt(),
            Color.green(a) + ((Color.green(b) - Color.green(a)) * p).toInt(),
            Color.blue(a) + ((Color.blue(b) - Color.blue(a)) * p).toInt()
        )
        // The target's name makes matches() treat the blend as the theme it is moving to.
        return Theme(
            to.name, true, mix(color, to.color), mix(textColor, to.textColor),
            mix(secondaryTextColor, to.secondaryTextColor), mix(accentColor, to.accentColor),
            mix(lineColor, to.lineColor), mix(gridColor, to.gridColor),
            mix(circleColor, to.circleColor),
            mix(highlightBackgroundColor, to.highlightBackgroundColor),
            mix(highlightTextColor, to.highlightTextColor),
            mix(promptBackgroundColor, to.promptBackgroundColor),
            mix(strokeColor, to.strokeColor), mix(iconColor, to.iconColor)
        )
    }
}
