package app.sudoku;

import java.util.List;

public abstract class ConstraintGrid extends Grid {

    /**
     * Turns a stored cell into its number. Null or 0 means empty and is never a duplicate.
     */
    protected abstract Integer toCellValue(Object cell);

    /**
     * Returns true if there are no duplicates.
     */
    private boolean hasNoDuplicates(List items) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
        	Integer item = toCellValue(items.get(i));
            // Empty cells are skipped, so a grid with gaps can still be valid.
            if (item == null || item.intValue() == 0) continue;
            for (int j = i + 1; j < size; j++) {
            	Integer otherItem = toCellValue(items.get(j));
                if (otherItem == null || otherItem.intValue() == 0) continue;
                if (item.intValue() == otherItem.intValue()) return false;
            }
        }
        return true;
    }

    /**
     * Returns true if there are no empty cells.
     */
    public boolean isFull() {
        for (int i = 0; i < 81; i++) {
        	Integer cell = toCellValue(getCell(i));
            if (cell == null || cell.intValue() == 0) return false;
        }
        return true;
    }

    /**
     * Returns true if this Sudoku is solved and valid. This is: full, and satisfies all Sudoku rules.
     */
    public boolean isSolved() {
        // The fullness check runs first, so the rule checks only run on a full grid.
        if (!isFull()) return false;
        if (!isValid()) return false;
        return true;
    }

    /**
     * Returns true if this Sudoku is valid. This is: no duplicates exist in any row, column or block.
     */
    public boolean isValid() {
        for (int i = 0; i < 9; i++)
            if (!hasNoDuplicates(row(i))) return false;
        for (int i = 0; i < 9; i++)
            if (!hasNoDuplicates(column(i))) return false;
        for (int i = 0; i < 9; i++)
            if (!hasNoDuplicates(block(i))) return false;
        return true;
    }

    /**
     * Checks only the row, column and block that contain this index; throws if the index is
     * outside 0 to 80.
     */
    public boolean isValidCell(int index) {
        return isValidAt(rowOf(index), columnOf(index));
    }

    public boolean isValidAt(int row, int column) {
        if (!hasNoDuplicates(row(row))) return false;
        if (!hasNoDuplicates(column(column))) return false;
        if (!hasNoDuplicates(block(blockAt(row, column)))) return false;
        return true;
    }
}
