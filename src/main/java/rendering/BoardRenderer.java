package rendering;

import android.content.Context;
import android.graphics.Paint;

import app.util.DensityUtils;

import boardtheme.SudokuTheme;

/**
 * The board's paints for one cell size, coloured by the board theme.
 */
public final class BoardRenderer {

    /** Digits the player may not write into. */
    private static final int INVALID_COLOR = 0xFFD64541;

    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gameEndPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thickLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint lockedDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint invalidDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activeDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint activeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint flashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float cellSize;

    private BoardRenderer(float cellSize, Context context) {
        this.cellSize = cellSize;
        float line = DensityUtils.dpToPx(1f, context);
        normalPaint.setStrokeWidth(line);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        gameEndPaint.setStrokeWidth(line * 0.5f);
        gameEndPaint.setStrokeCap(Paint.Cap.ROUND);
        thickLinePaint.setStrokeWidth(line * 2.5f);
        thickLinePaint.setStrokeCap(Paint.Cap.ROUND);
        for (Paint paint : new Paint[]{lockedDigitPaint, digitPaint, invalidDigitPaint, activeDigitPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getFontSize());
        }
        lockedDigitPaint.setTypeface(DensityUtils.getMediumTypeface(context));
        digitPaint.setTypeface(DensityUtils.getRegularTypeface(context));
        invalidDigitPaint.setTypeface(DensityUtils.getRegularTypeface(context));
        activeDigitPaint.setTypeface(DensityUtils.getMediumTypeface(context));
        candidatePaint.setTextAlign(Paint.Align.CENTER);
        candidatePaint.setTextSize(cellSize * 0.25f);
        candidatePaint.setTypeface(DensityUtils.getRegularTypeface(context));
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public static BoardRenderer create(SudokuTheme theme, float cellSize, Context context) {
        BoardRenderer renderer = new BoardRenderer(cellSize, context);
        renderer.setTheme(theme);
        return renderer;
    }

    public float getCellSize() {
        return cellSize;
    }

    public float getFontSize() {
        return cellSize * 0.6f;
    }

    public void setTheme(SudokuTheme theme) {
        normalPaint.setColor(theme.getLineColor());
        gameEndPaint.setColor(theme.getAccentColor());
        thickLinePaint.setColor(theme.getGridColor());
        lockedDigitPaint.setColor(theme.getTextColor());
        digitPaint.setColor(theme.getAccentColor());
        invalidDigitPaint.setColor(INVALID_COLOR);
        activeDigitPaint.setColor(theme.getHighlightTextColor());
        candidatePaint.setColor(theme.getSecondaryTextColor());
        activeFillPaint.setColor(theme.getHighlightBackgroundColor());
        highlightFillPaint.setColor(theme.getLineColor());
        circlePaint.setColor(theme.getCircleColor());
        flashPaint.setColor(theme.getAccentColor());
    }
}
