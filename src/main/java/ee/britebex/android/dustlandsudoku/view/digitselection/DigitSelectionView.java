/*
 * Draws a ten-button digit picker as two rows of five circles labelled 1 to 9 and X, and hands
 * presses at a point (selectAt) to a listener as digit values. onMeasure sizes and places the
 * buttons and builds the paints; until it has run, applyTheme does nothing. onDraw paints each
 * button as active, fading or inactive. Buttons are addressed by index 0 to 9 throughout, and
 * SELECTION_ORDER and DIGIT_VALUES translate between digit values and indices. Presses and
 * releases stamp pressTimes, and a 300 ms decelerated fade from the active to the inactive look is
 * drawn by re-invalidating while any stamp is recent. An optional counter under each digit shows 9
 * minus how often the used-digits map says it appears.
 */
package ee.britebex.android.dustlandsudoku.view.digitselection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;

import app.util.DensityUtils;
import typeface.Metrics;
import app.theme.Theme;
import app.theme.Themable;

/**
 * Digit selection matrix for Sudoku
 */
public class DigitSelectionView extends View implements Themable {

    // Maps a digit to its button index
    private static final int[] SELECTION_ORDER = {9, 0, 1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Indexed by button index; index 9 is the X button, whose value in DIGIT_VALUES is 0.
     */
    private static final char[] DIGIT_LABELS =
        new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};
    private static final int[] DIGIT_VALUES =
        new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0};

    // Static dimensions
    private static final double SC_RATIO = 6.666666666666667D;
    private static final double RS_RATIO = 37.333333333333336D;
    private static final double RC_RATIO = 14.333333333333334D;
    private static final float RG_RATIO = 6.6666665F;
    private static final float RF_RATIO = 1.8181819F;
    private static final float RR_RATIO = 4.347826F;

    // Components
    private Point[] buttonCenters;
    private Point centerOffset;

    // Sizes
    private float buttonGap;
    /**
     * Diameter of each circular button in pixels, set in updateSize; the gap between buttons is
     * 0.15 of it.
     */
    private float buttonSize;
    private float contentHeight;
    private float contentWidth;

    private Theme theme;

    // Map of present digits
    private Map usedDigits;
    private Paint activeFillPaint;

    // Displays the digit remaining counter
    private boolean showRemaining;
    private Paint activeLetterPaint;
    private Paint activeRemainingPaint;
    private Paint digitPaint;
    private Paint highlightPaint;
    private Paint highlightStrokePaint;
    private Paint inactiveLetterPaint;
    private Paint inactiveRemainingPaint;
    private Paint inactiveStrokePaint;
    private Paint mainTextPaint;

    private OnDigitSelectedListener listener;
    private GestureDetector gestureDetector;

    /**
     * Holds a button index, not a digit value: setActiveDigit maps through SELECTION_ORDER and
     * getActiveDigit maps back through DIGIT_VALUES.
     */
    private Integer activeDigit;

    private boolean animationsEnabled = true;

    private Paint fillPaint;
    private Paint smallTextPaint;
    private Paint strokePaint;

    /**
     * Button index under the current press, cleared on ACTION_UP by releasePress.
     */
    private Integer pressedDigit;

    /**
     * Last press or release time in milliseconds per button index; starting at 0 keeps every
     * button out of the 300 ms fade window until it is first touched.
     */
    private long[] pressTimes = new long[10];

    public DigitSelectionView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        this.initState();
    }

    private void applyTheme() {

        // Before the first onMeasure the paints do not exist yet, so the theme is only kept in the
        // field and is applied by initPaints once the paints are built.
        if (!isMeasured()) {
            return;
        }

        fillPaint.setColor(this.theme.getBackgroundColor());
        digitPaint.setColor(this.theme.getAccentColor());
        strokePaint.setColor(this.theme.getAccentColor());
        activeLetterPaint.setColor(this.theme.getBackgroundColor());
        activeRemainingPaint.setColor(this.theme.getBackgroundColor());
        highlightPaint.setColor(this.theme.getTextColor());

        inactiveLetterPaint.setColor(this.theme.getTextColor());
        inactiveRemainingPaint.setColor(this.theme.getSecondaryTextColor());
        inactiveStrokePaint.setColor(this.theme.getLineColor());

        activeFillPaint.setColor(this.theme.getAccentColor());

        highlightStrokePaint.setColor(this.theme.getLineColor());
    }

    private boolean isMeasured() {
        return mainTextPaint != null;
    }

    /**
     * Tries the width first. With the gap at size/6.67, five buttons and four gaps span 5.6 sizes,
     * and SC_RATIO/RS_RATIO equals 1/5.6, so the row fills the width exactly. If two rows plus one
     * gap (2.15 sizes) would not fit the height, the size comes from the height instead, as
     * height/2.15 via SC_RATIO/RC_RATIO. Example: 560×300 gives 100 (215 < 300), while 560×150
     * gives about 69.8.
     */
    private float computeButtonSize(float width, float height) {

        float size = (float) (width * SC_RATIO / RS_RATIO);

        return 2.0F * size + spacingFor(size) < height ?
                            size : (float) (height * SC_RATIO / RC_RATIO);
    }

    private float spacingFor(float size) {
        return size / RG_RATIO;
    }

    private void layoutButtons() {

        // Indices 0 to 4 form the top row left to right and 5 to 9 the bottom row, so the X button
        // at index 9 sits bottom right.
        this.buttonCenters = new DigitSelectionView.Point[10];

        int i = 0;

        float radius = this.buttonSize / 2.0F;

        DigitSelectionView.Point startPoint = new DigitSelectionView.Point();

        // Centers start one radius in from the padded top-left corner, shifted by centerOffset so
        // the whole block is centred in the content area.
        startPoint.x = radius + this.getPaddingLeft() + this.centerOffset.x;
        startPoint.y = radius + this.getPaddingTop() + this.centerOffset.y;

        Point topCenter = new DigitSelectionView.Point(startPoint);

        while (i < 5) {
            this.buttonCenters[i] = new DigitSelectionView.Point(topCenter);
            topCenter.x += this.buttonSize + this.buttonGap;
            ++i;
        }

        // The second row starts one button plus one gap below the first.
        startPoint.y = startPoint.y + (this.buttonSize + this.buttonGap);
        Point bottomCenter = new DigitSelectionView.Point(startPoint);

        int i2 = 5;
        while (i2 < 10) {
            this.buttonCenters[i2] = new DigitSelectionView.Point(bottomCenter);
            bottomCenter.x += this.buttonSize + this.buttonGap;
            ++i2;
        }
    }

    private Point computeCenterOffset() {

        Point point = new DigitSelectionView.Point();

        float buttonAreaWidth = getButtonAreaWidth();
        float buttonAreaHeight = getButtonAreaHeight();

        // Half the spare space on each axis; it is about zero on the axis that determined
        // buttonSize and positive on the other.
        point.x = (this.contentWidth - buttonAreaWidth) / 2.0F;
        point.y = (this.contentHeight - buttonAreaHeight) / 2.0F;

        return point;
    }

    private void updateSize(int width, int height) {

        // Content sizes exclude padding; layoutButtons adds the left and top padding back when
        // placing centers.
        this.contentWidth = width - this.getPaddingLeft() -
            this.getPaddingRight();

        this.contentHeight = height - this.getPaddingTop() -
            this.getPaddingBottom();

        this.buttonSize = this.computeButtonSize(this.contentWidth,
            this.contentHeight);

        this.buttonGap = this.spacingFor(this.buttonSize);

        this.centerOffset = this.computeCenterOffset();
    }

    /**
     * Linear mix per channel: blend 0 gives startColor and 1 gives endColor, while 0.5 between
     * black and white gives 127 per channel after truncation. The alpha of both inputs is dropped,
     * so the result is always opaque.
     */
    private int blendColor(int startColor, int endColor, float blend) {

        float inverseBlend = 1.0F - blend;

        float red = Color.red(startColor) * inverseBlend +
            Color.red(endColor) * blend;

        int redInt = (int) red;

        float green = Color.green(startColor) * inverseBlend +
            Color.green(endColor) * blend;

        int greenInt = (int) green;

        float blue = Color.blue(startColor) * inverseBlend +
            Color.blue(endColor) * blend;

        int blueInt = (int) blue;

        return Color.rgb(redInt, greenInt, blueInt);
    }

    /**
     * The active look is a filled circle with no ring, and getInactivePaints is the reverse, a
     * ring with no fill; the null paint makes drawRing or drawFill skip.
     */
    private DigitSelectionView.PaintSet getActivePaints() {

        DigitSelectionView.PaintSet paints =
            new DigitSelectionView.PaintSet();

        paints.fillPaint = this.activeFillPaint;
        paints.ringPaint = null;
        paints.textPaint = this.activeLetterPaint;
        paints.remainingPaint = this.activeRemainingPaint;

        return paints;
    }

    private float getButtonAreaHeight() {

        return 2.0F * this.buttonSize + 1.0F * this.buttonGap;
    }

    private float getButtonAreaWidth() {

        return 5.0F * this.buttonSize + 4.0F * this.buttonGap;
    }

    private DigitSelectionView.PaintSet getInactivePaints() {

        DigitSelectionView.PaintSet paints =
            new DigitSelectionView.PaintSet();

        paints.fillPaint = null;
        paints.ringPaint = this.inactiveStrokePaint;
        paints.textPaint = this.inactiveLetterPaint;
        paints.remainingPaint = this.inactiveRemainingPaint;

        return paints;
    }

    private void drawRing(
            Canvas canvas,
            DigitSelectionView.Point center,
            float radius,
            Paint paint) {

        if (paint == null) {
            return;
        }

        float strokeWidth = DensityUtils.dpToPx(0.9F, this.getContext());

        // The radius shrinks by half the stroke width so the whole stroke stays inside the button
        // circle; 0.9 dp matches the width set on inactiveStrokePaint.
        canvas.drawCircle(center.x, center.y, radius - strokeWidth / 2.0F, paint);
    }

    private void drawButtons(Canvas canvas) {

        float radius = this.buttonSize / 2.0F;

        for (int i = 0; i < this.buttonCenters.length; i++) {

            int remainingCount = this.remainingCount(i);

            DigitSelectionView.PaintSet paints;

            // Active wins over fading, so a button that is both selected and recently stamped
            // shows its full active look.
            if (this.isActive(i)) {
                paints = this.getActivePaints();
            } else if (this.isAnimatingAt(i)) {

                DecelerateInterpolator interpolator =
                    new DecelerateInterpolator();

                // Progress is the raw elapsed fraction; the interpolator makes the fade fast at
                // first and slow at the end.
                float progress = this.animationProgress(i);
                paints = this.blendedPaints(interpolator.getInterpolation(progress));
            } else {
                paints = this.getInactivePaints();
            }

            DigitSelectionView.Point center = this.buttonCenters[i];

            this.drawRing(canvas, center, radius, paints.ringPaint);
            this.drawFill(canvas, center, radius, paints.fillPaint);
            this.drawLabel(canvas, String.valueOf(DIGIT_LABELS[i]), center,
                paints.textPaint);

            // No counter is drawn for the last button (X) or when the count is zero; with a null
            // used-digits map remainingCount returns 0, which hides every counter.
            if (this.showRemaining && i < this.buttonCenters.length - 1 &&
                    remainingCount != 0) {

                String remainingText;

                // A negative count means the map reports more than nine uses; for 11 uses, 9 - 11
                // = -2 and the text reads "2+".
                if (remainingCount < 0) {
                    remainingText = Math.abs(remainingCount) + "+";
                } else {
                    remainingText = String.valueOf(remainingCount);
                }

                this.drawRemaining(canvas, remainingText, center,
                    paints.remainingPaint);
            }
        }

    }

    private void drawFill(
            Canvas canvas,
            DigitSelectionView.Point center,
            float radius,
            Paint paint) {

        if (paint == null) {
            return;
        }

        canvas.drawCircle(center.x, center.y, radius, paint);
    }

    private void drawLabel(
            Canvas canvas,
            String label,
            DigitSelectionView.Point center,
            Paint paint) {

        if (paint == null) {
            return;
        }

        float radius = this.buttonSize / 2.0F;

        // measureText gives the text start inside a buttonSize square, so subtracting the radius
        // from the center finds that square's top-left corner.
        Point point = measureText(label, (int) this.buttonSize,
            (int) this.buttonSize, paint);

        DigitSelectionView.Point pointDrawStart =
            new DigitSelectionView.Point(center);

        pointDrawStart.x = center.x - radius + point.x;
        pointDrawStart.y = center.y - radius + point.y;

        canvas.drawText(label, pointDrawStart.x, pointDrawStart.y, paint);
    }

    private void drawRemaining(
            Canvas canvas,
            String remainingString,
            DigitSelectionView.Point center,
            Paint remainingPaint) {

        if (remainingPaint == null) {
            return;
        }

        float radius = this.buttonSize / 2.0F;

        // The counter gets a box buttonSize wide and 0.2 of it tall, whose top lies 0.74
        // buttonSize below the button's top, so the counter sits in the lower part of the circle.
        float space = this.buttonSize * 0.2F;

        Point spacePoint = measureText(remainingString, (int) this.buttonSize,
            (int) space, remainingPaint);

        Point pointDrawStart = new DigitSelectionView.Point(center);

        pointDrawStart.x = center.x - radius + spacePoint.x;
        pointDrawStart.y = center.y - radius +
            this.buttonSize * 0.74F + spacePoint.y;

        canvas.drawText(
            remainingString,
            pointDrawStart.x,
            pointDrawStart.y,
            remainingPaint);

    }

    private int alphaOf(float alphaF) {
        // Maps 0..1 to 0..255 by truncation, e.g. 0.5 gives 127.
        return (int) (alphaF * 255.0F);
    }

    /**
     * Returns the first button whose circle strictly contains the point, comparing squared
     * distances; a touch in a gap, exactly on an edge or outside all circles gives null.
     */
    private Integer buttonAt(float touchPointX, float touchPointY) {

        for (int i = 0; i < this.buttonCenters.length; i++) {

            Point point = this.buttonCenters[i];

            float radius = this.buttonSize / 2.0F;

            float dx = touchPointX - point.x;
            float dy = touchPointY - point.y;

            if (dx * dx + dy * dy < radius * radius) {
                return i;
            }
        }

        return null;
    }

    private Paint createTextPaint(float textSize, Typeface typeface) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(this.theme.getTextColor());
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        // Left alignment is what measureText assumes when it subtracts the bounds' left edge to
        // place the text.
        paint.setTextAlign(Paint.Align.LEFT);

        return paint;
    }

    /**
     * blend is the interpolated fade progress. At 0 the fill is fully opaque and the text and
     * counter colours equal the active ones; at 1 the fill is transparent and the colours equal
     * the inactive ones. The ring stays the inactive stroke throughout.
     */
    private DigitSelectionView.PaintSet blendedPaints(float blend) {

        DigitSelectionView.PaintSet paints =
            new DigitSelectionView.PaintSet();

        paints.fillPaint = new Paint(this.activeFillPaint);
        paints.fillPaint.setAlpha(this.alphaOf(1.0F - blend));
        paints.ringPaint = this.inactiveStrokePaint;
        paints.textPaint = new Paint(this.activeLetterPaint);

        int textColor = this.blendColor(this.inactiveLetterPaint.getColor(),
            this.activeLetterPaint.getColor(),
            1.0F - blend);

        paints.textPaint.setColor(textColor);
        paints.remainingPaint = new Paint(this.activeRemainingPaint);

        int remainingColor = this.blendColor(this.inactiveRemainingPaint.getColor(),
            this.activeRemainingPaint.getColor(),
            1.0F - blend);

        paints.remainingPaint.setColor(remainingColor);

        return paints;
    }

    /**
     * Elapsed time since the last stamp over the 300 ms window, clamped to 0..1; e.g. 150 ms gives
     * 0.5, and a clock earlier than the stamp gives 0.
     */
    private float animationProgress(int i) {

        double progress =
            (System.currentTimeMillis() - this.pressTimes[i]) / 300.0D;

        if (progress > 1.0D) {
            return 1.0F;
        } else {
            return progress < 0.0D ? 0.0F : (float) progress;
        }
    }

    private int remainingCount(int i) {

        if (this.usedDigits == null) {
            return 0;
        }

        // The key is the button's digit value, so the X button looks up 0; a missing key counts as
        // no uses and gives 9.
        Integer uses = (Integer) this.usedDigits.get(DIGIT_VALUES[i]);

        if (uses == null) {
            uses = 0;
        }

        return 9 - uses;
    }

    /**
     * Returns where drawText should start, as an offset inside a w×h box, so that the text's
     * measured bounds are centred. x removes half the text width and the bounds' left bearing. y
     * is the baseline that puts the vertical middle of the bounds at the middle of the box.
     */
    private Point measureText(String text, int w, int h, Paint paint) {

        Rect rect = new Rect();

        // The box size is read before getTextBounds overwrites the same rect with the text bounds.
        rect.set(0, 0, w, h);

        float boxHeight = rect.height();
        float boxWidth = rect.width();

        paint.getTextBounds(text, 0, text.length(), rect);

        Point point = new Point();

        point.x = boxWidth / 2.0F - rect.width() / 2.0F - rect.left;
        point.y = boxHeight / 2.0F + rect.height() / 2.0F - rect.bottom;

        // The glyph "1" alone is shifted sideways by Metrics.oneOffsetRatio times its measured
        // width, truncated to whole pixels.
        if (text.equals("1")) {

            int offset = (int) (Metrics.oneOffsetRatio * rect.width());

            return new Point(point.x + offset, point.y);
        } else {
            return point;
        }
    }

    private void initState() {

        // mainTextPaint stays null here, which is how isMeasured tells that onMeasure has not yet
        // built the paints.
        this.theme = new Theme();
        this.gestureDetector =
            new GestureDetector(this.getContext(), new GestureListener(this));

        this.usedDigits = new HashMap();
        this.mainTextPaint = null;
        this.centerOffset = new Point(0.0F, 0.0F);
    }

    private void initPaints() {

        float strokeWidth = DensityUtils.dpToPx(0.9F, this.getContext());

        // Letter paints copy mainTextPaint and counter paints copy smallTextPaint, taking their
        // size and typeface; applyTheme then sets only colours.
        this.fillPaint = new Paint(this.mainTextPaint);
        this.inactiveLetterPaint = new Paint(this.mainTextPaint);
        this.inactiveRemainingPaint = new Paint(this.smallTextPaint);
        this.activeLetterPaint = new Paint(this.mainTextPaint);
        this.activeRemainingPaint = new Paint(this.smallTextPaint);
        this.highlightPaint = new Paint(this.mainTextPaint);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.inactiveStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.inactiveStrokePaint.setStyle(Paint.Style.STROKE);
        this.inactiveStrokePaint.setStrokeWidth(strokeWidth);

        this.activeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.highlightStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightStrokePaint.setStyle(Paint.Style.STROKE);
        this.highlightStrokePaint.setStrokeWidth(strokeWidth);

        this.applyTheme();
    }

    private boolean isAnimating() {

        for (int i = 0; i < 10; i++) {
            if (this.isAnimatingAt(i)) {
                return true;
            }
        }

        return false;
    }

    private boolean isActive(int i) {

        if (this.activeDigit != null && i == this.activeDigit) {
            return true;
        } else {
            return this.pressedDigit != null && i == this.pressedDigit;
        }
    }

    private boolean isAnimatingAt(int i) {

        // With animations off no button is ever fading, so drawButtons switches straight between
        // active and inactive and onDraw stops re-invalidating.
        if (!this.animationsEnabled) {
            return false;
        }

        return System.currentTimeMillis() - this.pressTimes[i] < 300L;
    }

    private void notifyDigit(int i) {

        int digit = DIGIT_VALUES[i];

        if (this.listener == null) {
            return;
        } else {
            // The listener gets the digit value, not the index, so pressing X reports 0.
            this.listener.onDigitSelected(digit);
        }
    }

    void selectAt(float touchPointX, float touchPointY) {

        Integer button = this.buttonAt(touchPointX, touchPointY);

        if (button == null) {
            return;
        }

        // Marking the button pressed makes it draw active until release; the fade then starts from
        // the release stamp.
        this.pressTimes[button] = System.currentTimeMillis();
        this.pressedDigit = button;

        this.playSoundEffect(SoundEffectConstants.CLICK);

        this.notifyDigit(button);

        this.postInvalidate();
    }

    public Integer getActiveDigit() {

        if (this.activeDigit == null) {
            return null;
        }

        return DIGIT_VALUES[this.activeDigit];
    }

    public Theme getTheme() {
        return this.theme;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        this.drawButtons(canvas);

        // Each frame schedules the next while any button is within its fade window, which keeps
        // the fade running without a separate animator.
        if (this.isAnimating()) {
            this.postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the spec sizes whatever the spec mode, and rebuilds the layout and all paints on
        // every measure pass.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        this.updateSize(width, height);
        this.layoutButtons();

        Typeface fontRegular = DensityUtils.getRegularTypeface(this.getContext());
        Typeface fontMedium = DensityUtils.getMediumTypeface(this.getContext());

        // Digit labels are 0.55 of the button size in the medium typeface, and counters are 0.23
        // of it in the regular one.
        this.mainTextPaint = this.createTextPaint(
            this.buttonSize / RF_RATIO, fontMedium);

        this.smallTextPaint = this.createTextPaint(
            this.buttonSize / RR_RATIO, fontRegular);

        this.initPaints();
        this.setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Release is handled here and not passed to the gesture detector.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return this.gestureDetector.onTouchEvent(event);
        } else {

            this.releasePress();

            return true;
        }
    }

    public void setActiveDigit(Integer digit) {

        if (digit != null && (digit < 0 || digit > 10)) {
            throw new InvalidParameterException("Non-existing digit: " + digit);
        }

        // The previously active button gets a fresh stamp, so it fades out instead of switching
        // off at once.
        if (this.activeDigit != null) {
            this.pressTimes[this.activeDigit] = System.currentTimeMillis();
        }

        if (digit == null) {
            this.activeDigit = null;
        } else {
            // Converts the digit to a button index, e.g. 0 selects index 9 (X) and 5 selects index
            // 4; null clears the selection.
            this.activeDigit = SELECTION_ORDER[digit];
        }

        this.postInvalidate();
    }

    public void setAnimationsEnabled(boolean enabled) {
        this.animationsEnabled = enabled;
    }

    public void setOnDigitSelectedListener(
            DigitSelectionView.OnDigitSelectedListener onDigitSelectedListener) {

        this.listener = onDigitSelectedListener;
    }

    public void setShowRemainingDigits(boolean show) {
        this.showRemaining = show;
    }

    @Override
    public void setTheme(Theme theme) {

        this.theme = theme;
        this.applyTheme();
        // invalidate, unlike the postInvalidate used elsewhere, must run on the UI thread, so
        // setTheme has to be called there.
        this.invalidate();
    }

    public void setUsedDigits(Map<Integer, Integer> map) {

        this.usedDigits = map;
        this.postInvalidate();
    }

    void releasePress() {

        if (this.pressedDigit != null) {
            // The release stamp starts the 300 ms fade from the active look back to inactive.
            this.pressTimes[this.pressedDigit] = System.currentTimeMillis();
        }

        this.pressedDigit = null;
        this.postInvalidate();
    }

    public interface OnDigitSelectedListener {

        void onDigitSelected(int digit);
    }

    /**
     * Paints for the four parts of one button; a null entry makes the matching draw method skip
     * that part.
     */
    private static class PaintSet {

        public Paint fillPaint;
        public Paint ringPaint;
        public Paint textPaint;
        public Paint remainingPaint;
    }

    /**
     * Mutable pair of floats; layoutButtons stores copies so that advancing a row's running center
     * does not move centers already stored.
     */
    private static class Point {

        public float x;
        public float y;

        public Point(DigitSelectionView.Point point) {

            this.x = point.x;
            this.y = point.y;
        }

        public Point() {
        }

        public Point(float x, float y) {

            this.x = x;
            this.y = y;
        }
    }
}
