/*
 * Stores two different easy puzzles and one hard puzzle through PuzzleStore, then takes easy
 * puzzles until none are left. It checks the count for each difficulty and that the two taken are
 * exactly the two stored. Puzzles are compared by toString, so order does not matter.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sudoku.solver.Difficulty;
import app.sudoku.state.GameState;
import game.NumberCell;

import static app.unfinished.UnfinishedSudokuStorageTest.game;

@RunWith(RobolectricTestRunner.class)
public class PuzzleStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachStoredPuzzleIsHandedOutOnce() {
        // A WorkManager whose executors never run anything: the refill asked for by getPuzzle is
        // queued but does not generate puzzles during the test.
        Executor idle = command -> { };
        Configuration configuration = new Configuration.Builder().setExecutor(idle).build();
        // Installed as the delegate before the first getPuzzle, so the refill requests land on
        // this idle instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(idle)));

        Set<String> stored = new HashSet<>();
        for (int i = 1; i <= 2; i++) {
            GameState state = game(Difficulty.EASY);
            ((NumberCell) state.getCell(0)).setValue(i);
            PuzzleStore.store(state, Difficulty.EASY, context);
            stored.add(state.toString());
        }
        PuzzleStore.store(game(Difficulty.HARD), Difficulty.HARD, context);
        // The hard puzzle is counted apart from the easy ones.
        assertEquals(2, PuzzleStore.getStoredCount(Difficulty.EASY, context));

        Set<String> taken = new HashSet<>();
        taken.add(PuzzleStore.getPuzzle(Difficulty.EASY, context).toString());
        taken.add(PuzzleStore.getPuzzle(Difficulty.EASY, context).toString());
        assertEquals(stored, taken);
        // Once both easy puzzles have been handed out, a third call gives null rather than
        // repeating one.
        assertNull(PuzzleStore.getPuzzle(Difficulty.EASY, context));
        // Taking the easy puzzles leaves the hard one stored.
        assertEquals(1, PuzzleStore.getStoredCount(Difficulty.HARD, context));
    }
}
