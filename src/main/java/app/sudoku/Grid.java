package app.sudoku;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A 9 x 9 grid of cells which are indexed in row-major order, with zero-based indexing.
 * For example, index 11 is at row 1, column 2.
 */
public abstract class Grid implements Iterable {

    /**
     * Starts as 81 nulls; setCells may later replace this list.
     */
    private List cells = createCells();

    @Override
    public Iterator iterator() {
        return new CellIterator();
    }

    private List createCells() {
        List<Object> cells = new ArrayList();
        for (int i = 0; i < 81; i++) {
        	cells.add(null);
        }
        return cells;
    }

    public Object getCell(final int index) {
        return this.cells.get(index);
    }
    
    /**
     * Returns the backing list itself, so changes to it change the grid.
     */
    protected List getCells() {
    	return this.cells;
    }

    public void setCell(Object value, int index) {
        cells.set(index, value);
    }

    /**
     * Only the size is checked; the list is stored without being copied.
     */
    protected void setCells(final List newCells) {
        if (newCells.size() != 81) {
            throw new InvalidParameterException("State has wrong number of cells. (" + newCells.size() + " given, 81 needed)");
        }
        this.cells = newCells;
    }

    /**
     * Row-major order: for example, row 1, column 2 gives 1 * 9 + 2 = 11.
     */
    public static int indexOf(final int row, final int column) {
        if (row < 0 || row >= 9) throw new ArrayIndexOutOfBoundsException("Row index out of bounds: " + row + ". [0 - 8]");
        if (column < 0 || column >= 9) throw new ArrayIndexOutOfBoundsException("Column index out of bounds: " + column + ". [0 - 8]");
        return row * 9 + column;
    }

    public static int indexOfPoint(final Point pt) {
        // x is the column and y is the row, so the arguments are swapped when passed to indexOf.
        return indexOf(pt.getY(), pt.getX());
    }

    /**
     * Returns the column of the grid from which the cell specified by the index is located in.
     * A point 'pt' is in the same column as the cell at index i if and only if pt.getX() == columnOf(i).
     */
    public static int columnOf(final int index) {
        if (index < 0 || index >= 81) throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + index + ".");
        return index % 9;
    }

    /**
     * Returns the row of the grid from which the cell specified by the index if located in.
     * A point 'pt' is in the same row as the cell at index i if and only if pt.getY() == rowOf(i).
     */
    public static int rowOf(final int index) {
        if (index < 0 || index >= 81) throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + index + ".");
        return index / 9;
    }

    /**
     * Returns the index of the block from which the cell specified by the index if located in.
     * The blocks are ordered from 0 to 8, with top left for 0, top right for 2, bottom left for 6 and bottom right for 8.
     */
    public static int blockOf(final int cellIndex) {
        if (cellIndex < 0 || cellIndex >= 81) throw new ArrayIndexOutOfBoundsException("Index out of bounds: " + cellIndex + ".");
        // Each band of three block rows spans 27 cells. For example, index 40 gives band 1 and
        // column group 4 / 3 = 1, so block 4.
        int row = cellIndex / 27;
        int column = (cellIndex % 9) / 3;
        return row * 3 + column;
    }

    /**
     * Returns the index of the block in which the cell specified by the coordinates if located in.
     */
    public static int blockAt(final int row, final int column) {
        return blockOf(indexOf(row, column));
    }

    /**
     * Returns the grid index of the given cell within the given block.
     * The cell indices of a block go from 0 to 8,
     * 0 1 2
     * 3 4 5
     * 6 7 8
     * where 0 is the top left of the block and 8 the bottom right cell.
     */
    public static int cellIndexInBlock(final int block, final int cell) {
        if (block < 0 || block >= 9) throw new InvalidParameterException("Block index out of bounds: " + block + ".");
        if (cell < 0 || cell >= 9) throw new InvalidParameterException("Within block index out of bounds: " + cell + ".");
        // For example, block 5, cell 4 gives 27 + 6 + 9 + 1 = 43.
        int rowShift = ((block / 3) * 3) * 9;
        int columnShift = (block % 3) * 3;
        int rowIndex = (cell / 3) * 9;
        int columnIndex = cell % 3;
        return rowShift + columnShift + (rowIndex + columnIndex);
    }

    public List row(int index) {
        if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no row with index " + index + ".");
        int start = index * 9;
        int end = start + 9;
        List row = new ArrayList();
        for (int i = start; i < end; i++) row.add(cells.get(i));
        return row;
    }

    /**
     * Keys are grid indices, not positions within the row.
     */
    public Map rowMap(int index) {
    	if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no row with index " + index + ".");
        int start = index * 9;
        Map map = new HashMap();
        for (int i = 0; i < 9; i++) {
            map.put(start, cells.get(start));
            start++;
        }
        return map;
    }

    public List column(int index) {
        if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no column with index " + index + ".");
        List col = new ArrayList();
        // Steps down one row each time, so column 2 gives indices 2, 11, ..., 74.
        while (index < 81) {
            col.add(cells.get(index));
            index += 9;
        }
        return col;
    }

    public Map columnMap(int index) {
        if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no column with index " + index + ".");
        Map map = new HashMap();
        for (int i = 0; i < 9; i++) {
            map.put(index, cells.get(index));
            index += 9;
        }
        return map;
    }

    public List block(int index) {
        if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no block with index " + index + ".");
        // For example, block 4 starts at 27 + 3 = 30.
        int start = (index / 3) * 27;
        start += (index % 3) * 3;
        List block = new ArrayList();
        while (block.size() < 9) {
        	block.add(cells.get(start));
        	// After the third cell of a block row, jump 7 ahead to the next grid row. For example,
        	// 32 goes to 39.
        	if (start % 3 == 2) start+=7;
        	else start++;
        }
        return block;
    }

    public Map blockMap(int index) {
        if (index < 0 || index >= 9) throw new ArrayIndexOutOfBoundsException("There is no block with index " + index + ".");
        int start = (index / 3) * 27;
        start += (index % 3) * 3;
        Map map = new HashMap();
        for (int i = 1; i <= 9; i++) {
            map.put(start, cells.get(start));
            // Same walk as block(), but it counts visited cells instead of testing the index.
            if (i % 3 == 0) start+=7;
            else start++;
        }
        return map;
    }

    /**
     * Read-only, covering all 81 cells in index order.
     */
    private class CellIterator implements Iterator {
        private int index = 0;
        public boolean hasNext() {
            return index < 81;
        }
        public Object next() {
            if (!hasNext()) throw new NoSuchElementException();
            return Grid.this.getCell(index++);
        }
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Grid)) return false;
        Grid other = (Grid) o;
        // Compares the lists directly, so null and 0 count as different here.
        return this.cells != null ? this.cells.equals(other.cells) : other.cells == null;
    }

    @Override
    public int hashCode() {
        return this.cells != null ? this.cells.hashCode() : 0;
    }
}
