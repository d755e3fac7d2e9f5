/*
 * A sideways-scrolling theme picker view that expands and collapses and reports the theme the user
 * taps. Its parts share one ThemeState: ThemeScroller gives offsets and bounds, ThemeLayout runs
 * the expand, collapse, snap-back and selection animations, and ThemeRenderer draws it and
 * requests frames through a callback. Touches go to a GestureDetector whose ThemeGestureListener
 * calls back into this view's ThemeSelectorListener methods, which update the state and ask for
 * redraws. While expanded, each touch restarts a ten-second timer on the main thread that
 * collapses the view if auto-collapse is on.
 */
package ee.britebex.android.view.themeselector;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import selector.ThemeGestureListener;
import selector.ThemeLayout;
import selector.ThemeRenderer;
import selector.ThemeScroller;
import selector.ThemeSelectorListener;
import selector.ThemeState;

import app.theme.Theme;
import app.theme.Themable;

public final class ThemeSelector extends View implements Themable, ThemeSelectorListener {
    private final ThemeState state;
    private final GestureDetector gestureDetector;
    private final ThemeScroller scroller;
    private final ThemeLayout layout;
    private final ThemeRenderer renderer;
    /**
     * Receives the tapped theme after a successful selection; while null, nobody is told.
     */
    private Function1<? super Theme, Unit> selectedListener;

    /**
     * Uptime in ms of the last setExpanded call in either direction, used to decide whether
     * opening re-centers.
     */
    private long lastExpandedTime;
    private SelectorHandler handler;

    private final class SelectorHandler extends Handler {
        public SelectorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                collapseIfAutoCollapse();
            } else super.handleMessage(msg);
        }
    }

    public ThemeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        state = new ThemeState(this.getContext());
        scroller = new ThemeScroller(state);
        layout = new ThemeLayout(state, scroller);
        // The renderer asks for the next animation frame through this callback, so running
        // animations keep redrawing.
        renderer = new ThemeRenderer(state, scroller, layout, this.getContext(), () -> {
            postInvalidateOnAnimation();
            return Unit.INSTANCE;
        });
        ThemeGestureListener gestureListener = new ThemeGestureListener(state, scroller, ThemeSelector.this);
        gestureDetector = new GestureDetector(this.getContext(), gestureListener);

        // Bound to the main looper so the collapse timer runs on the UI thread, where view state
        // may be touched.
        Looper looper = Looper.getMainLooper();
        handler = new SelectorHandler(looper);
    }

    public final Theme getActiveTheme() {
        return getThemeChoice().get(getActiveThemeIndex());
    }

    public final String getActiveThemeName() {
        return getThemeChoice().get(getActiveThemeIndex()).getName();
    }

    private int getActiveThemeIndex() {
        return state.getActiveThemeIndex();
    }

    public final boolean getDoesAutoCollapse() {
        return state.getDoesAutoCollapse();
    }

    private boolean getHasBeenExpandedMoreThanMinuteAgo() {
        // Strictly over 60000 ms, so exactly one minute gives false.
        return SystemClock.uptimeMillis() - lastExpandedTime > 60000L;
    }

    public final Function1<? super Theme, Unit> getOnThemeSelectedListener() {
        return selectedListener;
    }

    public Theme getTheme() {
        return state.getTheme();
    }

    public final List<Theme> getThemeChoice() {
        return state.getThemeChoice();
    }

    public final void collapse() {
        // Collapses whatever the auto-collapse setting, and stops running animations before
        // starting the collapse animation.
        cancelAutoCollapse();
        layout.stopAnimations();
        if (isExpanded()) {
            setExpanded(false);
            layout.animateCollapse();
            postInvalidate();
        }
    }

    /**
     * Collapses at once, without animating, e.g. while the screens change.
     */
    public final void collapseImmediately() {
        cancelAutoCollapse();
        if (isExpanded()) setExpanded(false);
        // The layout collapse runs even when the state already says collapsed.
        layout.collapseImmediately();
        invalidate();
    }

    private void collapseFromTimer() {
        collapseIfAutoCollapse();
    }

    private void collapseIfAutoCollapse() {
        if (isExpanded() && getDoesAutoCollapse()) {
            setExpanded(false);
            layout.animateCollapse();
            postInvalidate();
        }
    }

    private void cancelAutoCollapse() {
        // Runnables posted with postAtTime carry message code 0, so this also drops a pending
        // collapseFromTimer callback.
        handler.removeMessages(0);
    }

    public final void centerActiveTheme() {
        // The active theme's offset is negated, half the viewport width added, and the result
        // clamped to the scroller's range; offset 300 and width 200 give -200, which is raised to
        // the minimum if that is above -200.
        float proposed = -scroller.getThemeOffset(getActiveThemeIndex()) + scroller.getViewportWidth() / 2.0f;
        if (proposed < scroller.getMinScrollOffset()) state.setScrollOffset(scroller.getMinScrollOffset());
        else if (proposed > scroller.getMaxScrollOffset()) state.setScrollOffset(scroller.getMaxScrollOffset());
        else state.setScrollOffset(proposed);
        postInvalidate();
    }

    @Override
    public void onLongPress() {
        performLongClick();
    }

    @Override
    public void onHorizontalScroll(float distanceX) {
        final float coefficient = 0.5f;
        float offset = distanceX;
        // Outside the bounds only half the drag applies: a distance of 40 moves the offset by 20.
        if (!scroller.isWithinBounds()) offset *= coefficient;
        state.setScrollOffset(state.getScrollOffset() - offset);
        postInvalidate();
    }

    @Override
    public void onTouchDown() {
        layout.stopAnimations();
    }

    @Override
    public void onToggleExpanded() {
        // setExpanded does the selection, centering and timer work when opening; the state it
        // leaves then picks the animation.
        boolean expanded = !isExpanded();
        setExpanded(expanded);
        if (isExpanded()) layout.animateExpand();
        else layout.animateCollapse();
        // Snaps back if the list was left outside its scroll range.
        if (!scroller.isWithinBounds()) layout.snapBack();
        playClickSound();
        postInvalidate();
    }

    @Override
    public void onThemeClicked(int index) {
        // selectThemeIndex returns false for an out-of-range or already active index, so then
        // neither the sound nor the listener fires.
        if (selectThemeIndex(index)) {
            playClickSound();
            if (selectedListener != null) {
                selectedListener.invoke(getThemeChoice().get(index));
            }
            if (!scroller.isWithinBounds()) layout.snapBack();
        }
    }

    @Override
    public void onVerticalScroll(float distanceY) {
        float offset = distanceY;
        final float coefficient = 0.5F;
        // Same halving as the horizontal drag, applied to the layout's vertical drag.
        if (!scroller.isWithinBounds()) offset *= coefficient;
        layout.applyVerticalDrag(offset);
        postInvalidate();
    }

    private void playClickSound() {
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    public final boolean isExpanded() {
        return state.isExpanded();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode and insets the scroller bounds by the padding:
        // width 400 with 16 px side padding gives left 16 and right 384.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        scroller.getBounds().left = getPaddingLeft();
        scroller.getBounds().right = width - getPaddingRight();
        scroller.getBounds().top = getPaddingTop();
        scroller.getBounds().bottom = height - getPaddingBottom();
        setMeasuredDimension(width, height);
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch while expanded pushes the auto-collapse deadline back by restarting the
        // timer.
        if (isExpanded()) scheduleAutoCollapse();
        if (gestureDetector.onTouchEvent(event)) return true;
        // An up event the gesture detector did not consume is claimed, and triggers a snap-back,
        // only when expanded or outside the collapsed bounds.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isExpanded() || !scroller.getCollapsedBounds().contains(event.getX(), event.getY())) {
                snapBackIfOutOfBounds();
                return true;
            }
        }

        return false;
    }

    public void snapBackIfOutOfBounds() {
        if (!scroller.isWithinBounds()) {
            layout.snapBack();
            postInvalidate();
        }
    }

    private void scheduleAutoCollapse() {
        cancelAutoCollapse();
        // Cancels before checking, so with auto-collapse off a touch still drops any pending
        // timer.
        if (!getDoesAutoCollapse()) return;
        // Uptime-based, so time in deep sleep does not count towards the ten seconds.
        long deadline = SystemClock.uptimeMillis() + 10000; // ten seconds
        handler.postAtTime(ThemeSelector.this::collapseFromTimer, deadline);
    }

    public final boolean selectThemeIndex(int index) {
        if (index < 0 || index >= getThemeChoice().size()) {
            return false;
        }

        // Reselecting the active index does nothing and returns false, which onThemeClicked uses
        // to skip sound and listener.
        if (getActiveThemeIndex() == index) {
            return false;
        } else {
            // The animation gets the old index before the state changes.
            layout.animateSelection(getActiveThemeIndex(), index);
            setActiveThemeIndex(index);
            return true;
        }
    }

    private void selectCurrentTheme() {
        // Points the active index at the first choice matching the current theme; with no match
        // the index stays as it was.
        int index = 0;
        for (Theme theme : getThemeChoice()) {
            if (getTheme().matches(theme)) {
                setActiveThemeIndex(index);
                break;
            }
            ++index;
        }

    }

    private void setActiveThemeIndex(int value) {
        state.setActiveThemeIndex(value);
        this.invalidate();
    }

    public final void setActiveThemeName(String value) {
        setActiveThemeWithName(value);
    }
    private void setActiveThemeWithName(String themeName) {
        int index = 0;
        for (Theme theme : getThemeChoice()) {
            // Names compare with null-safe equality; when none matches, index 0 becomes active.
            if (Intrinsics.areEqual(theme.getName(), themeName)) {
                setActiveThemeIndex(index);
                return;
            }

            ++index;
        }

        setActiveThemeIndex(0);
    }

    public final void setDoesAutoCollapse(boolean value) {
        state.setDoesAutoCollapse(value);
    }

    public final void setExpanded(boolean value) {
        // Only the closed-to-open transition syncs the selection with the current theme,
        // re-centers if the last open or close was over a minute ago, and starts the timer.
        if (!isExpanded() && value) {
            selectCurrentTheme();
            if (getHasBeenExpandedMoreThanMinuteAgo()) centerActiveTheme();
            scheduleAutoCollapse();
        }

        state.setExpanded(value);
        // Stamped on every call, collapses included.
        lastExpandedTime = SystemClock.uptimeMillis();
    }

    public final void setOnThemeSelectedListener(Function1<? super Theme, Unit> value) {
        this.selectedListener = value;
    }

    @Override
    public void setTheme(Theme value) {
        state.setTheme(value);
        this.invalidate();
    }

    public final void setThemeChoice(List<? extends Theme> value) {
        state.setThemeChoice(value);
        this.invalidate();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
