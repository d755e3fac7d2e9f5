/*
 * Draws the theme selector on each frame. It reads the clock once and lets layout apply that
 * moment. It then draws the collapsed button swatch fading out and the row of swatches fading in,
 * both by the expansion value and both shifted down by stretch. Geometry comes from ThemeScroller
 * and themes from ThemeState. While layout reports an animation, it asks for another frame through
 * the callback. The two paints are shared by every circle, so each draw resets their colour and
 * alpha first.
 */
package selector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import app.theme.Theme;
import app.util.DensityUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws the collapsed button (a swatch of the current theme) or, expanded, the row of theme
 * swatches with a ring around the active one.
 */
public final class ThemeRenderer {

    private final ThemeState state;
    private final ThemeScroller scroller;
    private final ThemeLayout layout;
    private final Function0<Unit> invalidateOnAnimation;
    /**
     * Shared by all swatch layers; colour and alpha are set right before each circle, so the
     * previous circle's values never leak.
     */
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used for both swatch outlines and the selection ring; only the width stays fixed, colour and
     * alpha are reset per use.
     */
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThemeRenderer(ThemeState state, ThemeScroller scroller, ThemeLayout layout, Context context,
                         Function0<Unit> invalidateOnAnimation) {
        this.state = state;
        this.scroller = scroller;
        this.layout = layout;
        this.invalidateOnAnimation = invalidateOnAnimation;
        fill.setStyle(Paint.Style.FILL);
        stroke.setStyle(Paint.Style.STROKE);
        // The 2dp stroke width is converted to pixels once, here.
        stroke.setStrokeWidth(DensityUtils.dpToPx(2f, context));
    }

    public void draw(Canvas canvas) {
        // One timestamp feeds every layout query of this frame, so expansion, stretch and
        // selection position agree.
        long now = SystemClock.uptimeMillis();
        layout.apply(now);
        float expansion = layout.getExpansion(now);
        float stretch = layout.getStretch(now);
        // Both parts can draw in the same frame. At expansion 0.25 the button draws at alpha (int)
        // (255 × 0.75) = 191 and the row at (int) (255 × 0.25) = 63.
        if (expansion < 1f) {
            // getCollapsedBounds builds a new RectF, so offsetting it leaves the scroller's own
            // bounds untouched.
            RectF button = scroller.getCollapsedBounds();
            button.offset(0f, stretch);
            // The radius is 80% of half the button; a 44px button gives 17.6px.
            drawSwatch(canvas, state.getTheme(), button.centerX(), button.centerY(),
                    button.width() / 2f * 0.8f, 1f - expansion);
        }
        if (expansion > 0f) {
            drawRow(canvas, expansion, stretch, now);
        }
        // Frames are only requested while layout is animating; after that nothing redraws until
        // the view is invalidated some other way.
        if (layout.isAnimating(now)) {
            invalidateOnAnimation.invoke();
        }
    }

    private void drawRow(Canvas canvas, float expansion, float stretch, long now) {
        List<Theme> themes = state.getThemeChoice();
        RectF bounds = scroller.getBounds();
        // Swatches grow with expansion: item 44px at expansion 0.5 gives 22 × 0.8 × 0.5 = 8.8px.
        float radius = scroller.getItemSize() / 2f * 0.8f * expansion;
        float centreY = bounds.centerY() + stretch;
        // The save here pairs with the restore at the end. The clip keeps swatches that are
        // scrolled past the bounds from being drawn.
        canvas.save();
        canvas.clipRect(bounds);
        for (int i = 0; i < themes.size(); i++) {
            // Same centre formula as ThemeScroller.themeIndexAt, so what is drawn matches what is
            // hit-tested.
            float x = bounds.left + state.getScrollOffset() + scroller.getThemeOffset(i);
            drawSwatch(canvas, themes.get(i), x, centreY, radius, expansion);
        }
        // With no themes there is nothing to ring.
        if (!themes.isEmpty()) {
            // The selection position may be fractional, which lets the ring slide between
            // swatches. Item 44 and spacing 17.6 at position 1.5 give 22 + 1.5 × 61.6 = 114.4px,
            // before left and scroll offset are added.
            float ringX = bounds.left + state.getScrollOffset() + scroller.getItemSize() / 2f
                    + layout.getSelectionPosition(now) * (scroller.getItemSize() + scroller.getSpacing());
            stroke.setColor(state.getTheme().getAccentColor());
            stroke.setAlpha((int) (255 * expansion));
            // The ring radius is the full half item, larger than a swatch's 0.8 share, so it sits
            // just outside the active swatch.
            canvas.drawCircle(ringX, centreY, scroller.getItemSize() / 2f * expansion, stroke);
        }
        canvas.restore();
    }

    /**
     * Three layers: a body in the theme colour, an inner dot of 45% radius in the accent colour,
     * and an outline in the line colour. Alpha is set after each setColor because setColor also
     * replaces the paint's alpha.
     */
    private void drawSwatch(Canvas canvas, Theme theme, float x, float y, float radius, float alpha) {
        fill.setColor(theme.getColor());
        fill.setAlpha((int) (255 * alpha));
        canvas.drawCircle(x, y, radius, fill);
        fill.setColor(theme.getAccentColor());
        fill.setAlpha((int) (255 * alpha));
        canvas.drawCircle(x, y, radius * 0.45f, fill);
        stroke.setColor(theme.getLineColor());
        stroke.setAlpha((int) (255 * alpha));
        canvas.drawCircle(x, y, radius, stroke);
    }
}
