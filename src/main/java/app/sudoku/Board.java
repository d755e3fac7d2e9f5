package app.sudoku;

import java.util.ArrayList;
import java.util.List;

/**
 * A Sudoku board.
 *
 * It is a List of 81 integers corresponding to the numbers of each cell.
 * The cells are stored from 0 to 8 in the first row on the paper board, ... , 72 to 80 in the last.
 */
public class Board extends ConstraintGrid {

    /**
     * Leaves all 81 cells null, which emptyIndices, equals and toString treat as empty.
     */
    public Board() {}

    /**
     * The list is kept as is, not copied, so later changes to it show on this board; a size other
     * than 81 throws.
     */
    public Board(List state) {
        setCells(state);
    }

    @Override
    protected Integer toCellValue(Object cell) {
        return cellValue((Integer) cell);
    }

    /**
     * Subclasses can override this to map a stored cell to the number checked by the Sudoku rules.
     */
    protected Integer cellValue(Integer fromCell) {
        return fromCell;
    }

    /**
     * Returns a deep copy of this Board.
     * @return a deep copy of this Board.
     */
    public Board copy() {
        // A null cell stays null in the copy, so an empty cell keeps its form.
        Board clone = new Board();
        List state = getCells();
        for (int i = 0; i < state.size(); i++)
            if (state.get(i) != null) clone.setCell(((Integer) state.get(i)).intValue(), i);
        	else clone.setCell(null, i);
        return clone;
    }

    /**
     * Returns a List of the indices of the empty cells.
     * @return a List of the indices of the empty cells.
     */
    public List emptyIndices() {
        List<Integer> ind = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            // Both null and 0 count as empty, matching cellsEqual and the rule checks.
            if (getCell(i) == null || ((Integer) getCell(i)).intValue() == 0) ind.add(Integer.valueOf(i));
        }
        return ind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Board)) return false;
        Board that = (Board) other;
        for (int i = 0; i < 81; i++)
            if (!cellsEqual((Integer) getCell(i), (Integer) that.getCell(i))) return false;
        return true;
    }

    private static boolean cellsEqual(Integer a, Integer b) {
        // Two empty cells match even when one is null and the other is 0.
        if (isEmptyCell(a) && isEmptyCell(b)) return true;
        if (isEmptyCell(a) || isEmptyCell(b)) return false;
        return a.equals(b);
    }

    private static boolean isEmptyCell(Integer cell) {
        return cell == null || cell.intValue() == 0;
    }

    /**
     * Returns a String representing a Board.
     * The String has length 81 and consists of character digits representing numbers.
     * The cells are stored from 0 to 8 in the first row, and so on to 72 thru 80 in the last.
     */
    public String toString() {
        // Each cell gives one character and null gives '0', so the result is 81 characters long.
        StringBuilder s = new StringBuilder();
        for (Integer cell : (List<Integer>) getCells())
            s.append((cell == null) ? '0' : cell.toString().charAt(0));
        return s.toString();
    }
}
