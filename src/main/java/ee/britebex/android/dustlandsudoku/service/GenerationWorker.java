/*
 * Keeps a stock of generated puzzles topped up until every difficulty from Difficulties.getAll()
 * has at least 30 stored puzzles. Each pass picks the difficulty with the fewest stored puzzles
 * and generates one puzzle for it. It then logs the generation time to analytics and saves the
 * puzzle through PuzzleStore. The counts are read again on every pass.
 */
package ee.britebex.android.dustlandsudoku.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import difficulty.Difficulties;
import app.sudoku.solver.Difficulty;
import app.util.SudokuGenerator;
import app.sudoku.state.GameState;
import app.analytics.AnalyticsEvents;
import storage.PuzzleStore;

public final class GenerationWorker extends Worker {

    private final Context context;

    private FirebaseAnalytics analytics;

    public GenerationWorker(
            Context context,
            WorkerParameters parameters) {

        super(context, parameters);

        this.context = context;
    }

    /**
     * Returns the difficulty with the smallest stored count. The strict comparison keeps the first
     * one met on ties. NONE comes back only when the list is empty or every count equals
     * Integer.MAX_VALUE.
     */
    private Difficulty pickLeastFilled() {

        Difficulty difficulty = Difficulty.NONE;
        int count = Integer.MAX_VALUE;

        for (Difficulty candidate : Difficulties.getAll()) {

            int size = PuzzleStore.getStoredCount(candidate, context);

            if (size < count) {
                difficulty = candidate;
                count = size;
            }
        }

        return difficulty;
    }

    private boolean allFilled() {

        for (Difficulty difficulty : Difficulties.getAll()) {
            if (!isFilled(difficulty)) {
                return false;
            }
        }

        return true;
    }

    private boolean isFilled(Difficulty difficulty) {
        return PuzzleStore.getStoredCount(difficulty, context) >= 30;
    }

    private void initAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {

        // An empty difficulty list makes allFilled true, so the worker succeeds without generating
        // anything.
        while (!allFilled()) {

            initAnalytics();

            Difficulty difficulty = pickLeastFilled();

            // Stops the loop when no difficulty can be picked.
            if (difficulty == Difficulty.NONE) {
                break;
            }

            long start = System.currentTimeMillis();

            GameState state = SudokuGenerator.generate(difficulty);

            long duration = System.currentTimeMillis() - start;

            if (analytics != null) {
                AnalyticsEvents.logPuzzleGenerated(analytics, difficulty, duration);
            }

            // Storing raises the count that the next allFilled and pickLeastFilled calls read,
            // which moves the loop toward its end.
            PuzzleStore.store(state, difficulty, context);
        }

        return ListenableWorker.Result.success();
    }
}
