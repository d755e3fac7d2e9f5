/*
 * Drives the app's swipe selector, slider, sudoku board, digit pad and theme selector with
 * synthetic MotionEvents and checks what their callbacks and getters report. Each test builds its
 * view on a bare activity and sizes it with layout. Touches then go through touch, tap and drag,
 * which share downTime, so every event of a gesture carries the time of its ACTION_DOWN. The main
 * looper idles 20 ms after each event, so delayed handlers and gesture timeouts can run between
 * events.
 */
package ee.britebex.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.palette.ThemeRepository;
import app.sudoku.state.GameState;
import app.theme.Theme;

import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView;
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView;
import ee.britebex.android.view.slider.Slider;
import ee.britebex.android.view.swipeselector.SwipeSelectorView;
import ee.britebex.android.view.themeselector.ThemeSelector;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Touches go through the real views' gesture handling to their listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewGesturesTest {

    private Activity activity;
    private AttributeSet attrs;
    /**
     * Set on each ACTION_DOWN and reused by the later events of that gesture, so every gesture
     * must begin with a down.
     */
    private long downTime;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set, so each view is built with its defaults.
        attrs = Robolectric.buildAttributeSet().build();
        // Some views time taps against the uptime, which starts near zero here.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
    }

    private static void layout(View view, int width, int height) {
        // The width is exact while the height is AT_MOST, so each view picks its own height up to
        // the limit. The selector settles on 40 of 100, and the board on 900 of 2000.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Draws once into a bitmap of the laid-out size before any touch arrives.
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Advances the clock after every event, so a tap's down and up are 20 ms apart and a drag
        // spans 140 ms.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private void drag(View view, float fromX, float toX, float y) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        for (int i = 1; i <= 6; i++) {
            // Moves in six equal steps ending on toX. For 350 to 50 the steps are 300, 250, 200,
            // 150, 100 and 50.
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 6f, y);
        }
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    @Test
    public void swipeAndArrowChangeTheSelection() {
        SwipeSelectorView selector = new SwipeSelectorView(activity, attrs);
        List<Object> reported = new ArrayList<>();
        selector.setOnSelectionChanged(index -> {
            reported.add(index);
            return Unit.INSTANCE;
        });
        selector.setLabels(Arrays.asList("Easy", "Medium", "Hard"));
        layout(selector, 400, 100);
        assertEquals(40, selector.getHeight());

        // A leftward drag of 300 px moves the selection to index 1.
        drag(selector, 350, 50, 20);
        assertEquals(1, selector.getSelection());

        // x = 385 is near the right end of the 400 px view, where the right arrow is.
        tap(selector, 385, 20);
        assertEquals(2, selector.getSelection());
        // At the last label the right arrow is off.
        tap(selector, 385, 20);
        tap(selector, 15, 20);
        // The tap at the last label reports nothing, so there are only three reports: the drag,
        // the first right tap and the left tap.
        assertEquals(Arrays.asList(1, 2, 1), reported);
    }

    @Test
    public void draggingTheKnobSetsTheValue() {
        Slider slider = new Slider(activity, attrs);
        List<String> calls = new ArrayList<>();
        slider.setOnKnobGrabbed(() -> {
            calls.add("grabbed");
            return Unit.INSTANCE;
        });
        slider.setOnKnobReleased(() -> {
            calls.add("released");
            return Unit.INSTANCE;
        });
        layout(slider, 400, 40);

        drag(slider, 20, 200, 20);
        // The knob dropped at x = 200 on the 400 px slider reads 0.5, within 0.01.
        assertEquals(0.5f, slider.getValue(), 0.01f);
        // Grab and release each fire once for the whole drag, not once for each move.
        assertEquals(Arrays.asList("grabbed", "released"), calls);

        // A drag that does not start on the knob moves nothing.
        drag(slider, 380, 100, 20);
        assertEquals(0.5f, slider.getValue(), 0.01f);
    }

    @Test
    public void boardTapsReachTheListenersWithTheCell() {
        SudokuBoardView board = new SudokuBoardView(activity, attrs);
        board.setTheme(new Theme());
        board.setState(GameState.createEmpty(null));
        List<String> calls = new ArrayList<>();
        board.setOnCellSelectedListener((i, cell) -> calls.add("select " + i));
        board.setOnCellDoubleTappedListener((i, cell) -> calls.add("double " + i));
        board.setOnCellLongPressedListener(i -> calls.add("long " + i));
        // 900 px wide and square, so each of the 9 by 9 cells is 100 px. (250, 150) is row 1,
        // column 2, which is cell 1 × 9 + 2 = 11.
        layout(board, 900, 2000);
        assertEquals(900, board.getHeight());

        tap(board, 250, 150);
        // The second tap comes 40 ms after the first began, so it reports a double tap instead of
        // a second select.
        tap(board, 250, 150);
        // The one-second idle separates the double tap from the next touch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(board, MotionEvent.ACTION_DOWN, 850, 850);
        // Holding for a second on (850, 850), which is row 8, column 8, gives cell 80.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(board, MotionEvent.ACTION_UP, 850, 850);

        // The long press reports on its own, with no select for cell 80.
        assertEquals(Arrays.asList("select 11", "double 11", "long 80"), calls);
    }

    @Test
    public void digitButtonsReportTheirDigits() {
        DigitSelectionView digits = new DigitSelectionView(activity, attrs);
        List<Integer> reported = new ArrayList<>();
        digits.setOnDigitSelectedListener(reported::add);
        layout(digits, 560, 215);

        for (int row = 0; row < 2; row++) {
            for (int column = 0; column < 5; column++) {
                // Taps the centres of a 2 by 5 grid with a 115 px pitch. The top row reads 1 to 5
                // from the left, and the bottom row 6 to 9 then 0.
                tap(digits, 50 + column * 115, 50 + row * 115);
            }
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 0), reported);
    }

    @Test
    public void pickingASwatchReportsItsTheme() {
        ThemeSelector selector = new ThemeSelector(activity, attrs);
        List<Theme> themes = ThemeRepository.standardThemes(activity);
        // Six standard themes with the first one active.
        selector.setThemeChoice(themes);
        selector.setTheme(themes.get(0));
        List<Theme> picked = new ArrayList<>();
        selector.setOnThemeSelectedListener(theme -> {
            picked.add(theme);
            return Unit.INSTANCE;
        });
        layout(selector, 600, 60);

        // Collapsed, only the button at the right end opens it.
        tap(selector, 578, 30);
        assertTrue(selector.isExpanded());
        // Six 44 px swatches 17.6 px apart fit, centred from x = 124.
        tap(selector, 124 + 22 + 2 * 61.6f, 30);

        // The pick reports once, and the selector's active name follows it.
        assertEquals(1, picked.size());
        assertNotNull(picked.get(0));
        assertEquals(themes.get(2).getName(), picked.get(0).getName());
        assertEquals(themes.get(2).getName(), selector.getActiveThemeName());
    }
}
