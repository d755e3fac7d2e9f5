package controller;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.prefs.Settings;
import app.prompt.SimplePromptArgs;
import app.sudoku.state.Cell;
import app.sudoku.state.GameState;
import app.unfinished.UnfinishedSudokuStorage;
import ee.britebex.android.dustlandsudoku.R;
import ee.britebex.android.dustlandsudoku.view.digitselection.DigitSelectionView;
import ee.britebex.android.dustlandsudoku.view.sudokuboard.SudokuBoardView;
import ee.britebex.android.view.button.ThemeableButton;
import game.LockedCell;
import game.NumberCell;
import game.PencilMarksCell;
import kotlin.Unit;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a game on the board and digit views: selection, digits, pencil marks, erase, undo,
 * restart, hints, auto notes and the two checks, with the assist settings applied. The player
 * selects a cell, then taps a digit (0, the X, erases). Once the board is completed no more input
 * is taken until the next game is set.
 */
public class BoardController {

    /**
     * What the screen does for the controller.
     */
    public interface Listener {
        /**
         * The board has just been completed.
         */
        void onGameCompleted();

        /**
         * Asks the player to confirm, here before a restart.
         */
        void showConfirmation(SimplePromptArgs args);
    }

    /**
     * Told each time the board view rebuilds its cells after a change.
     */
    public interface StateListener {
        /**
         * No abstract method: an implementer overrides it only if it needs changes. The default
         * ignores them.
         */
        default void onStateChanged(GameState state) {}
    }

    /**
     * One undoable change of a cell: the cell as it was, and the pencil marks that entering a
     * value took from its peers (peer index to digit).
     */
    private static final class Move {
        final int index;
        final Cell previous;
        /**
         * enter fills this in place after the move is pushed. It stays empty for pencil marks and
         * erases.
         */
        final Map<Integer, Integer> removedCandidates = new HashMap<>();

        Move(int index, Cell previous) {
            this.index = index;
            this.previous = previous;
        }
    }

    private final Activity activity;

    private SudokuBoardView board;
    private DigitSelectionView digitSelection;
    private Listener listener;
    private StateListener stateListener;

    private GameState initialState;
    private boolean pencilMode;
    private boolean completed;
    private final Deque<Move> history = new ArrayDeque<>();

    /**
     * The remote config is not read.
     */
    public BoardController(Activity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setBoard(SudokuBoardView board) {
        this.board = board;
        // These three settings are read once here. The erase gestures read theirs on every event.
        board.setAreCircledLockedCells(setting(R.string.settings_show_locked_cells));
        board.setHighlightingEnabled(setting(R.string.settings_show_same_digits));
        board.setAnimationsEnabled(setting(R.string.settings_on_board_animations));
        board.setOnCellSelectedListener((index, cell) -> select(index));
        // Erases only when the setting is on. The result says whether a cell was erased.
        board.setOnCellDoubleTappedListener((index, cell) -> setting(R.string.settings_double_tap_erase) && erase(index));
        board.setOnCellLongPressedListener(index -> setting(R.string.settings_hold_to_erase) && erase(index));
        board.setOnStateChangedListener(state -> {
            if (stateListener != null) stateListener.onStateChanged(state);
        });
    }

    public void setDigitSelection(DigitSelectionView digitSelection) {
        this.digitSelection = digitSelection;
        digitSelection.setShowRemainingDigits(setting(R.string.settings_show_remaining_digits));
        digitSelection.setAnimationsEnabled(setting(R.string.settings_on_board_animations));
        digitSelection.setOnDigitSelectedListener(this::onDigitSelected);
    }

    public void setPencilButton(ThemeableButton button) {
        button.setOnClickListener(v -> {
            pencilMode = !pencilMode;
            button.setActive(pencilMode);
        });
    }

    public void setUndoButton(ThemeableButton button) {
        button.setOnClickListener(v -> undo());
    }

    public void setRestartButton(ThemeableButton button) {
        button.setOnClickListener(v -> {
            // No prompt without a listener or after completion.
            if (listener == null || completed) return;
            listener.showConfirmation(new SimplePromptArgs(activity.getString(R.string.board_restart), () -> {
                restart();
                return Unit.INSTANCE;
            }, activity.getString(android.R.string.cancel), null, null,
                    activity.getString(R.string.board_restart_message), null, null, true));
        });
    }

    /**
     * Plays this state (the board changes it in place) from a clean selection and history.
     */
    public void setGameState(GameState state) {
        // The board is set first, since updateUsedDigits reads the state through it.
        board.resetWithState(state);
        history.clear();
        completed = false;
        digitSelection.setActiveDigit(null);
        updateUsedDigits();
    }

    /**
     * The game a restart goes back to; a copy is kept, so later moves don't change it.
     */
    public void setInitialState(GameState state) {
        // restart reads this, so it must be set before a restart can run.
        initialState = state.deepCopy();
    }

    /**
     * Plays this state and makes it the one a restart goes back to.
     */
    public void loadState(GameState state) {
        // The restart point is the state exactly as loaded, before any move.
        setGameState(state);
        setInitialState(state);
    }

    public void setSelectedCell(Integer index) {
        board.setActiveCell(index);
        if (index == null) digitSelection.setActiveDigit(null);
    }

    private boolean setting(int key) {
        return Settings.getBoolean(key, activity);
    }

    private GameState state() {
        return board.getState();
    }

    boolean select(int index) {
        if (completed) return false;
        // The digit selection follows the cell's value. An empty cell clears it.
        Integer value = state().getCell(index).getValue();
        board.setActiveCellAndDigit(index, value);
        digitSelection.setActiveDigit(value);
        return true;
    }

    void onDigitSelected(int digit) {
        Integer index = board.getActiveCell();
        // Givens take no input, and neither does anything after completion. Without a selected
        // cell the tap is ignored.
        if (completed || index == null || state().getCell(index) instanceof LockedCell) return;
        if (digit == 0) {
            erase(index);
        } else if (pencilMode) {
            Cell cell = state().getCell(index);
            // The board refuses a mark beyond the most a cell holds: no change, so no undo step.
            if (cell instanceof PencilMarksCell && !((PencilMarksCell) cell).accepts(digit)) return;
            // The cell is copied before the toggle, so undo brings back the marks as they were.
            history.push(new Move(index, copyOf(cell)));
            board.toggleCandidate(index, digit);
            updateUsedDigits();
        } else if (!Integer.valueOf(digit).equals(state().getCell(index).getValue())) {
            Move move = new Move(index, copyOf(state().getCell(index)));
            // enter fills move.removedCandidates in place, so undo can give those marks back to
            // the peers.
            history.push(move);
            enter(index, digit, move.removedCandidates, false);
        }
    }

    /**
     * Writes the digit (fixed for a hint), takes it from the peers' pencil marks when that assist
     * is on, and checks for completion.
     */
    private void enter(int index, int digit, Map<Integer, Integer> removedCandidates, boolean fixed) {
        if (setting(R.string.settings_automatic_pencil_value_removal)) {
            // Entering 5 at index 0 takes 5 from the marks in row 0, column 0 and the top-left
            // block.
            for (int peer = 0; peer < 81; peer++) {
                Cell cell = state().getCell(peer);
                if (peer != index && isPeer(peer, index) && cell instanceof PencilMarksCell
                        && ((PencilMarksCell) cell).hasCandidate(digit)) {
                    ((PencilMarksCell) cell).removeCandidate(digit);
                    // One digit per entry, so no peer key is written twice within a move.
                    removedCandidates.put(peer, digit);
                }
            }
        }
        if (setting(R.string.settings_show_same_digits)) board.setCellValueAndRefresh(index, digit);
        else board.setCellValueWithoutHighlight(index, digit);
        // Only hints pass fixed as true.
        if (fixed) ((NumberCell) state().getCell(index)).setFixed(true);
        digitSelection.setActiveDigit(digit);
        updateUsedDigits();
        // Once set, only setGameState clears it. Restart, undo, erase and input are blocked until
        // then.
        if (state().isCompleted()) {
            completed = true;
            if (listener != null) listener.onGameCompleted();
        }
    }

    /**
     * Also true when a equals b, so callers exclude that case.
     */
    private static boolean isPeer(int a, int b) {
        return GameState.rowOf(a) == GameState.rowOf(b) || GameState.columnOf(a) == GameState.columnOf(b)
                || GameState.blockOf(a) == GameState.blockOf(b);
    }

    private boolean erase(int index) {
        Cell cell = state().getCell(index);
        // Nothing to erase: a given, or an empty cell without marks. An empty PencilMarksCell is
        // still erased and pushes an undo step.
        if (completed || cell instanceof LockedCell || (cell.getValue() == null && !(cell instanceof PencilMarksCell))) {
            return false;
        }
        history.push(new Move(index, copyOf(cell)));
        // 0 erases, as the X digit does.
        board.setCellValueAndRefresh(index, 0);
        digitSelection.setActiveDigit(null);
        updateUsedDigits();
        return true;
    }

    void undo() {
        // Ignored after completion, so a finished board stays as it is.
        if (completed || history.isEmpty()) return;
        Move move = history.pop();
        board.setCellWithCandidates(move.index, move.previous, move.removedCandidates);
        // Selecting the restored cell brings the digit selection in line with its value.
        select(move.index);
        updateUsedDigits();
    }

    /**
     * Back to the game as it was set, with every entry and pencil mark of the player removed.
     */
    private void restart() {
        // Copied again, so the stored start stays untouched for the next restart.
        board.resetWithState(initialState.deepCopy());
        board.clearCells();
        history.clear();
        digitSelection.setActiveDigit(null);
        updateUsedDigits();
    }

    private static Cell copyOf(Cell cell) {
        if (cell instanceof PencilMarksCell) return new PencilMarksCell((PencilMarksCell) cell);
        if (cell instanceof NumberCell) return new NumberCell((NumberCell) cell);
        // Any other cell is kept by reference, not copied.
        return cell;
    }

    private void updateUsedDigits() {
        Map<Integer, Integer> used = new HashMap<>();
        for (int i = 0; i < 81; i++) {
            Integer value = state().getCell(i).getValue();
            // Counts per digit and skips empty cells. Three 5s give 5 → 3.
            if (value != null) used.merge(value, 1, Integer::sum);
        }
        digitSelection.setUsedDigits(used);
    }

    /**
     * True when a digit repeats in a row, column or block; those cells shake.
     */
    public boolean hasErrors() {
        List<Integer> invalid = state().invalidCells();
        // The check is recorded on the saved game even when no error is found.
        markValidationUsed();
        if (!invalid.isEmpty()) board.shakeCells(invalid);
        return !invalid.isEmpty();
    }

    /**
     * True when every filled cell holds the solution's digit. The right ones become fixed and the
     * others are marked on the board.
     */
    public boolean hasNoMismatches() {
        boolean none = true;
        for (int i = 0; i < 81; i++) {
            Cell cell = state().getCell(i);
            // Only filled NumberCells are compared. Any other cell is left as it is.
            if (!(cell instanceof NumberCell) || cell.getValue() == null) continue;
            boolean right = cell.getValue().equals(state().getSolution().getCell(i));
            ((NumberCell) cell).setFixed(right);
            none &= right;
        }
        markValidationUsed();
        // Runs after the flags change, so the board marks the current wrong cells.
        board.recomputeInvalidCells();
        return none;
    }

    /**
     * A saved regular game remembers that a check was used (the leaderboard's validation assist).
     */
    private void markValidationUsed() {
        UnfinishedSudokuStorage.pause(activity, state().getDifficulty());
    }

    /**
     * Every empty cell gets as pencil marks the digits its row, column and block don't hold yet
     * (up to what a cell can show).
     */
    public void fillAutoNotes() {
        if (completed) return;
        for (int i = 0; i < 81; i++) {
            Cell cell = state().getCell(i);
            // Only empty NumberCells get marks. Each gets a fresh set, so marks it held before are
            // dropped.
            if (!(cell instanceof NumberCell) || cell.getValue() != null) continue;
            PencilMarksCell marks = new PencilMarksCell(new NumberCell());
            for (int digit = 1; digit <= 9; digit++) if (fits(i, digit)) marks.addCandidate(digit);
            // Auto notes leave no undo step.
            board.replaceCell(i, marks);
        }
        board.setActiveCell(board.getActiveCell());
    }

    private boolean fits(int index, int digit) {
        for (int i = 0; i < 81; i++) {
            // Scans all 81 cells, so a full auto-notes pass makes 81 × 81 × 9 checks.
            if (i != index && isPeer(i, index) && Integer.valueOf(digit).equals(state().getCell(i).getValue())) return false;
        }
        return true;
    }

    /**
     * Writes the solution's digit into the selected cell, or when that one is a given or already
     * right, into the first cell that is empty or wrong. The digit is fixed, and flashes; it can't
     * be undone.
     */
    public void giveHint() {
        if (completed) return;
        Integer selected = board.getActiveCell();
        // -1 means no target found yet.
        int target = selected != null && needsHint(selected) ? selected : -1;
        for (int i = 0; i < 81 && target < 0; i++) if (needsHint(i)) target = i;
        if (target < 0) return;
        int index = target;
        // Every undo step of the hinted cell is dropped, so undo can't take back the fixed digit.
        history.removeIf(move -> move.index == index);
        int digit = (Integer) state().getSolution().getCell(index);
        board.setActiveCellWithoutRedrawing(index);
        // A fresh map, so the marks the hint takes from peers are never given back.
        enter(index, digit, new HashMap<>(), true);
        board.flashCells(Collections.singletonList(index));
    }

    private boolean needsHint(int index) {
        Cell cell = state().getCell(index);
        // An empty cell needs a hint too, since the solution's digit never equals null.
        return cell instanceof NumberCell && !state().getSolution().getCell(index).equals(cell.getValue());
    }
}
