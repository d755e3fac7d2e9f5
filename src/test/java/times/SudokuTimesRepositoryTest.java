/*
 * Records four solve times through SudokuTimesRepository and loads them back, filtered by
 * difficulty and by the digit-highlight assist. It checks that the ids come fastest first and that
 * delete by id removes only that row.
 */
package times;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sudoku.solver.Difficulty;

@RunWith(RobolectricTestRunner.class)
public class SudokuTimesRepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private int record(Difficulty difficulty, long elapsed, boolean digitHighlight) {
        // Every time shares the same second argument of 1000. Only difficulty, elapsed time and
        // the highlight flag vary, and record returns the new id.
        SudokuTime time = new SudokuTime(difficulty, 1000L, elapsed);
        time.setDigitHighlight(digitHighlight);
        return SudokuTimesRepository.record(time, context);
    }

    private List<Integer> ids(Difficulty difficulty, boolean digitHighlight) {
        List<Integer> ids = new ArrayList<>();
        // Only the digit-highlight flag varies here; the other three flags stay false.
        SudokuTimeArgs args = new SudokuTimeArgs(difficulty, digitHighlight, false, false, false);
        for (SudokuTime time : SudokuTimesRepository.load(args, context)) ids.add(time.getId());
        return ids;
    }

    @Test
    public void timesAreFilteredByAssistsFastestFirstAndDeletedById() {
        int slow = record(Difficulty.EASY, 300L, false);
        int fast = record(Difficulty.EASY, 200L, false);
        int assisted = record(Difficulty.EASY, 100L, true);
        record(Difficulty.HARD, 50L, false);

        // Easy with no assist gives 200 before 300. The assisted 100 and the hard 50 are left out
        // even though they are faster.
        assertEquals(List.of(fast, slow), ids(Difficulty.EASY, false));
        assertEquals(List.of(assisted), ids(Difficulty.EASY, true));

        SudokuTimesRepository.delete(fast, context);
        // Deleting the fast id leaves the slow one in place.
        assertEquals(List.of(slow), ids(Difficulty.EASY, false));
    }
}
