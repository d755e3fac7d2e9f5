package boardtheme

import app.theme.Theme

/**
 * The board's theme: the app theme's colours, as the board renderer reads them.
 */
class SudokuTheme(theme: Theme) : Theme(
    theme.name, theme.isTransitional, theme.color, theme.textColor, theme.secondaryTextColor,
    theme.accentColor, theme.lineColor, theme.gridColor, theme.circleColor,
    theme.highlightBackgroundColor, theme.highlightTextColor, theme.promptBackgroundColor,
    theme.strokeColor, theme.iconColor
) {
    companion object {
        /**
         * Each call builds a new instance from the theme's values at that moment.
         */
        fun fromTheme(theme: Theme): SudokuTheme = SudokuTheme(theme)
    }
}
