package app.sudoku.state;

import app.sudoku.Board;
import app.sudoku.ConstraintGrid;
import app.sudoku.solver.Difficulty;
import game.LockedCell;
import game.NumberCell;
import game.PencilMarksCell;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A game in progress: 81 cells (givens as LockedCells, the player's values and pencil marks as
 * NumberCells and PencilMarksCells), the difficulty and the solution (null for a board that has
 * none yet, such as the editor's).
 *
 * toString() and fromString(String) are a lossless round trip. The text is
 * "DIFFICULTY|cell,cell,...(81 cells)|solution" where a cell is "0" (empty), "L5" (a given),
 * "5" (a value), "F5" (a fixed value) or "P" followed by its pencil marks ("P", "P137"), and the
 * solution is its 81 digits, or nothing when there is none.
 */
public class GameState extends ConstraintGrid {

    private final Difficulty difficulty;

    private final Board solution;

    private GameState(Difficulty difficulty, Board solution, List<Cell> cells) {
        this.difficulty = difficulty;
        this.solution = solution;
        setCells(cells);
    }

    /**
     * A game of the given puzzle: its filled cells become givens, the others empty cells. Null
     * when the solution is not a full valid board that agrees with every given.
     */
    public static GameState create(Board puzzle, Board solution, Difficulty difficulty) {
        // An unsolved or invalid solution rejects the puzzle before any cell is read.
        if (!solution.isSolved()) return null;
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            // Empty cells read as 0. A given that differs from the solution's digit in its cell
            // makes create return null.
            int given = digit((Integer) puzzle.getCell(i));
            int solved = digit((Integer) solution.getCell(i));
            if (given == 0) cells.add(new NumberCell());
            else if (given == solved) cells.add(new LockedCell(given));
            else return null;
        }
        // The state keeps solution.copy(), not the caller's board.
        return new GameState(difficulty, solution.copy(), cells);
    }

    /**
     * An empty board with no solution and no difficulty (NONE), for placeholders and the editor.
     * Both callers pass null; the argument is not read.
     */
    public static GameState createEmpty(Long unused) {
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) cells.add(new NumberCell());
        return new GameState(Difficulty.NONE, null, cells);
    }

    private static int digit(Integer value) {
        return value == null ? 0 : value.intValue();
    }

    @Override
    protected Integer toCellValue(Object cell) {
        // A null cell reads as empty.
        return cell == null ? null : ((Cell) cell).getValue();
    }

    @Override
    public Cell getCell(int index) {
        return (Cell) super.getCell(index);
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    /**
     * The solved board, or null when the game has none.
     */
    public Board getSolution() {
        return solution;
    }

    /**
     * An independent copy: changing its cells or marks leaves this state as it is.
     */
    public GameState deepCopy() {
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) cells.add(copyOf(getCell(i)));
        return new GameState(difficulty, solution == null ? null : solution.copy(), cells);
    }

    private static Cell copyOf(Cell cell) {
        if (cell instanceof PencilMarksCell) return new PencilMarksCell((PencilMarksCell) cell);
        if (cell instanceof NumberCell) return new NumberCell((NumberCell) cell);
        // Any other cell, such as a LockedCell, is not copied: both states hold the same object.
        return cell;
    }

    /**
     * The board as it stands, with every filled cell as a plain editable NumberCell (givens
     * included) and no pencil marks or solution: what the editor changes.
     */
    public GameState currentState() {
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < 81; i++) cells.add(new NumberCell(getCell(i).getValue()));
        return new GameState(difficulty, null, cells);
    }

    /**
     * Every cell filled, and with the solution's digit when there is a solution (else the board
     * only has to keep the rules).
     */
    public boolean isCompleted() {
        // Without a solution, completion falls back to the grid's own isSolved().
        if (solution == null) return isSolved();
        for (int i = 0; i < 81; i++) {
            // Since the solution is full, an empty cell (0) never matches, so any empty cell means
            // not completed.
            if (digit(getCell(i).getValue()) != digit((Integer) solution.getCell(i))) return false;
        }
        return true;
    }

    /**
     * The indices, in ascending order, of the filled cells whose digit is repeated in their row,
     * column or block.
     */
    public List<Integer> invalidCells() {
        TreeSet<Integer> invalid = new TreeSet<>();
        for (int i = 0; i < 81; i++) {
            int value = digit(getCell(i).getValue());
            if (value == 0) continue;
            // Starting at i + 1 compares each pair once, and both cells of a clashing pair are
            // marked. Two 5s at indices 2 and 7 of row 0 give [2, 7]. The TreeSet drops repeats
            // and sorts.
            for (int j = i + 1; j < 81; j++) {
                if (digit(getCell(j).getValue()) != value) continue;
                if (rowOf(i) == rowOf(j) || columnOf(i) == columnOf(j) || blockOf(i) == blockOf(j)) {
                    invalid.add(i);
                    invalid.add(j);
                }
            }
        }
        return new ArrayList<>(invalid);
    }

    /**
     * The digits of the cells (givens and values, null for empty) as a Board for the solver.
     */
    public Board toAlgorithmicSudoku() {
        Board board = new Board();
        for (int i = 0; i < 81; i++) board.setCell(getCell(i).getValue(), i);
        return board;
    }

    @Override
    public String toString() {
        // For example "EASY|L5,0,P137,F3,..." followed by "|" and the solution.
        StringBuilder s = new StringBuilder(difficulty.name()).append('|');
        for (int i = 0; i < 81; i++) {
            if (i > 0) s.append(',');
            Cell cell = getCell(i);
            if (cell instanceof LockedCell) {
                s.append('L').append(cell.getValue());
            } else if (cell instanceof PencilMarksCell) {
                s.append('P');
                // No candidates gives just "P", which parseCell reads back as an empty
                // PencilMarksCell.
                for (Integer candidate : ((PencilMarksCell) cell).getCandidates()) s.append(candidate);
            } else if (cell.getValue() == null) {
                s.append('0');
            } else {
                // Without the F, a fixed value would read back as an unfixed one.
                if (((NumberCell) cell).isFixed()) s.append('F');
                s.append(cell.getValue());
            }
        }
        s.append('|');
        // parseSolution expects exactly 81 digits here, so the Board's text must be just its
        // digits.
        if (solution != null) s.append(solution);
        return s.toString();
    }

    /**
     * Reads the text of toString(); any other text throws InvalidParameterException.
     */
    public static GameState fromString(String text) {
        // The limit of -1 keeps the trailing empty part. "EASY|...|" splits into three parts with
        // "" as the solution, not two.
        String[] parts = text.split("\\|", -1);
        if (parts.length != 3) throw new InvalidParameterException("Not a saved game: " + text);
        Difficulty difficulty;
        try {
            difficulty = Difficulty.valueOf(parts[0]);
        } catch (IllegalArgumentException e) {
            throw new InvalidParameterException("Unknown difficulty: " + parts[0]);
        }
        List<Cell> cells = new ArrayList<>();
        // The -1 keeps empty tokens, such as the middle of ",,", so they reach parseDigit and fail
        // instead of being dropped.
        for (String token : parts[1].split(",", -1)) cells.add(parseCell(token));
        Board solution = parts[2].isEmpty() ? null : parseSolution(parts[2]);
        return new GameState(difficulty, solution, cells);
    }

    private static Cell parseCell(String token) {
        // "0" must be checked here because parseDigit rejects 0.
        if (token.equals("0")) return new NumberCell();
        if (token.startsWith("P")) {
            PencilMarksCell cell = new PencilMarksCell(new NumberCell());
            for (int i = 1; i < token.length(); i++) cell.addCandidate(parseDigit(token.substring(i, i + 1)));
            // The candidate count must equal the number of mark digits. A mark that addCandidate
            // does not add as a new candidate, such as a repeat in "P113", fails the token.
            if (cell.getCandidates().size() != token.length() - 1) throw new InvalidParameterException("Bad pencil marks: " + token);
            return cell;
        }
        if (token.startsWith("L")) return new LockedCell(parseDigit(token.substring(1)));
        if (token.startsWith("F")) {
            NumberCell cell = new NumberCell(parseDigit(token.substring(1)));
            cell.setFixed(true);
            return cell;
        }
        return new NumberCell(parseDigit(token));
    }

    private static Board parseSolution(String digits) {
        if (digits.length() != 81) throw new InvalidParameterException("Bad solution: " + digits);
        Board board = new Board();
        for (int i = 0; i < 81; i++) board.setCell(parseDigit(digits.substring(i, i + 1)), i);
        return board;
    }

    private static int parseDigit(String text) {
        // Exactly one character from '1' to '9'. "0", "10" and "" are rejected.
        if (text.length() != 1 || text.charAt(0) < '1' || text.charAt(0) > '9') {
            throw new InvalidParameterException("Not a digit 1 to 9: " + text);
        }
        // '7' - '0' gives 7.
        return text.charAt(0) - '0';
    }
}
