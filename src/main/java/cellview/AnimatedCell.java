/*
 * Draws one cell from a fixed snapshot built by CellViewBuilder, which hands in the highlight and
 * digit animators and the previous cell, so a running flash or shake carries over. draw paints in
 * layers: the circle behind a locked digit, the highlight square, the flash, then the digit or
 * pencil marks, all shifted sideways while a shake runs. isAnimating reports whether any of the
 * four animations still runs at a given time. Paints belong to the shared renderer, so each
 * changed alpha or text size is put back after use.
 */
package cellview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import animator.FloatAnimation;

import java.util.Collection;

import rendering.BoardRenderer;

import ui.animation.CellAnimator;

/**
 * One cell as drawn at a moment: its digit or pencil marks, its highlight (active cell or same
 * digit), a circle behind a locked digit, and the animations that run on it (highlight in or
 * out, digit entering, flash, shake).
 */
public final class AnimatedCell {

    /**
     * Highlight kinds; HIGHLIGHT_ACTIVE also selects the active digit paint in drawDigit.
     */
    public static final int HIGHLIGHT_NONE = 0;
    public static final int HIGHLIGHT_ACTIVE = 1;
    public static final int HIGHLIGHT_SAME_DIGIT = 2;

    /**
     * Side of a resting highlight square as a share of the cell: a cell 100 wide gets a square 84
     * wide.
     */
    private static final float HIGHLIGHT_RATIO = 0.84f;

    private final RectF rect;
    private final BoardRenderer renderer;
    /**
     * Null for an empty cell; then non-empty candidates are drawn instead.
     */
    private final Integer value;
    private final Collection<Integer> candidates;
    private final boolean locked;
    private final boolean invalid;
    private final boolean circled;
    private final int highlight;
    /** The highlight that fades out, when the cell just lost one. */
    private final int fadingHighlight;
    private final CellAnimator highlightAnimator;
    private final CellAnimator digitAnimator;
    /**
     * Not final: replaced by flash and shake, or taken from the previous cell in the constructor.
     */
    private FloatAnimation flash;
    private FloatAnimation shake;

    AnimatedCell(RectF rect, BoardRenderer renderer, Integer value, Collection<Integer> candidates,
                 boolean locked, boolean invalid, boolean circled, int highlight, int fadingHighlight,
                 CellAnimator highlightAnimator, CellAnimator digitAnimator, AnimatedCell previous) {
        this.rect = rect;
        this.renderer = renderer;
        this.value = value;
        this.candidates = candidates;
        this.locked = locked;
        this.invalid = invalid;
        this.circled = circled;
        this.highlight = highlight;
        this.fadingHighlight = fadingHighlight;
        this.highlightAnimator = highlightAnimator;
        this.digitAnimator = digitAnimator;
        // A flash or shake under way goes on in the rebuilt cell.
        this.flash = previous != null ? previous.flash : null;
        this.shake = previous != null ? previous.shake : null;
    }

    Integer getValue() {
        return value;
    }

    int getHighlight() {
        return highlight;
    }

    int getFadingHighlight() {
        return fadingHighlight;
    }

    CellAnimator getHighlightAnimator() {
        return highlightAnimator;
    }

    CellAnimator getDigitAnimator() {
        return digitAnimator;
    }

    /**
     * Replaces any flash under way and starts it at now; its value scales the flash paint's alpha
     * in draw.
     */
    public void flash(long now) {
        flash = new FloatAnimation(1f, 0f, 600L, new DecelerateInterpolator());
        flash.start(now);
    }

    public void shake(long now) {
        shake = new FloatAnimation(1f, 0f, 400L, new DecelerateInterpolator());
        shake.start(now);
    }

    /**
     * True while any of the highlight, digit, flash or shake animations runs at now.
     */
    public boolean isAnimating(long now) {
        return (highlightAnimator != null && highlightAnimator.isRunningAt(now))
                || (digitAnimator != null && digitAnimator.isRunningAt(now))
                || (flash != null && flash.isRunningAt(now))
                || (shake != null && shake.isRunningAt(now));
    }

    public void draw(Canvas canvas, long now) {
        float size = rect.width();
        float cx = rect.centerX();
        float cy = rect.centerY();
        if (shake != null && shake.isRunningAt(now)) {
            float amount = shake.valueAt(now);
            // The angle (1 - amount) * 6π spans three sine periods as amount goes from 1 to 0, and
            // the amplitude is a tenth of the cell scaled by amount; for a cell 100 wide at amount
            // 0.75, sin(1.5π) = -1 gives a shift of -7.5.
            cx += (float) Math.sin((1f - amount) * 6 * Math.PI) * amount * size * 0.1f;
        }
        if (circled && locked) {
            canvas.drawCircle(cx, cy, size * 0.42f, renderer.circlePaint);
        }
        // A cell that lost its highlight still shows the old kind, so the fade-out has something
        // to draw.
        int shown = highlight != HIGHLIGHT_NONE ? highlight : fadingHighlight;
        if (shown != HIGHLIGHT_NONE) {
            float half = size * HIGHLIGHT_RATIO / 2f;
            float alpha = 1f;
            if (highlightAnimator != null && highlightAnimator.isRunningAt(now)) {
                half = highlightAnimator.getHighlightOffset(now);
                alpha = highlightAnimator.getAlpha(now);
            } else if (highlight == HIGHLIGHT_NONE) {
                half = 0f;
            }
            if (half > 0f) {
                Paint fill = shown == HIGHLIGHT_ACTIVE ? renderer.activeFillPaint : renderer.highlightFillPaint;
                int oldAlpha = fill.getAlpha();
                // Every cell shares the renderer's paints, so the alpha is scaled from the paint's
                // own, clamped to 0..1, and restored after drawing.
                fill.setAlpha((int) (oldAlpha * Math.max(0f, Math.min(1f, alpha))));
                canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half * 0.3f, half * 0.3f, fill);
                fill.setAlpha(oldAlpha);
            }
        }
        if (flash != null && flash.isRunningAt(now)) {
            Paint paint = renderer.flashPaint;
            int oldAlpha = paint.getAlpha();
            paint.setAlpha((int) (oldAlpha * 0.6f * flash.valueAt(now)));
            // The flash rectangle moves by the same shake offset as the contents.
            canvas.drawRect(rect.left + (cx - rect.centerX()), rect.top,
                    rect.right + (cx - rect.centerX()), rect.bottom, paint);
            paint.setAlpha(oldAlpha);
        }
        if (value != null) {
            drawDigit(canvas, now, cx, cy);
        } else if (candidates != null && !candidates.isEmpty()) {
            drawCandidates(canvas, cx, cy, size);
        }
    }

    private void drawDigit(Canvas canvas, long now, float cx, float cy) {
        Paint paint;
        // Paint precedence: the active cell, then a locked digit, then an invalid one, then the
        // plain digit paint.
        if (highlight == HIGHLIGHT_ACTIVE) {
            paint = renderer.activeDigitPaint;
        } else if (locked) {
            paint = renderer.lockedDigitPaint;
        } else if (invalid) {
            paint = renderer.invalidDigitPaint;
        } else {
            paint = renderer.digitPaint;
        }
        float textSize = paint.getTextSize();
        int oldAlpha = paint.getAlpha();
        if (digitAnimator != null && digitAnimator.isRunningAt(now)) {
            paint.setTextSize(digitAnimator.getWidth(now));
            paint.setAlpha((int) (oldAlpha * Math.max(0f, Math.min(1f, digitAnimator.getAlpha(now)))));
        }
        // Ascent is negative, so this centres the text's height on cy.
        float baseline = cy - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(String.valueOf(value), cx, baseline, paint);
        // Restored because the same paint draws every other cell's digit.
        paint.setTextSize(textSize);
        paint.setAlpha(oldAlpha);
    }

    private void drawCandidates(Canvas canvas, float cx, float cy, float size) {
        Paint paint = renderer.candidatePaint;
        // Marks sit on a 3 by 3 grid: digit d goes to column (d - 1) % 3 and row (d - 1) / 3, each
        // offset -1, 0 or 1 step of size / 3.2 from the centre; digit 5 lands on the centre, digit
        // 1 one step up and left.
        float step = size / 3.2f;
        float lift = (paint.descent() + paint.ascent()) / 2f;
        for (Integer candidate : candidates) {
            int position = candidate - 1;
            float x = cx + (position % 3 - 1) * step;
            float y = cy + (position / 3 - 1) * step - lift;
            canvas.drawText(String.valueOf(candidate), x, y, paint);
        }
    }
}
