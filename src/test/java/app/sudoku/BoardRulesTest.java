/*
 * Unit tests for the grid index helpers on Grid and for Board's rules. Boards are built from
 * 81-digit strings in row-major order, with 0 as an empty cell. The checks cover row, column and
 * block conflicts, fullness, solving, equality, copying and listing empty cells.
 */
package app.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BoardRulesTest {

    /**
     * A complete valid grid, row by row.
     */
    private static final String SOLVED =
            "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    private static Board board(String digits) {
        List<Integer> cells = new ArrayList<>();
        // c - '0' turns each character into its digit, so '0' becomes an empty cell.
        for (char c : digits.toCharArray()) cells.add(c - '0');
        return new Board(cells);
    }

    @Test
    public void indexMath() {
        // Row 1, column 2 gives 1 * 9 + 2 = 11; a Point takes the column first, so Point(2, 1) is
        // the same cell.
        assertEquals(11, Grid.indexOf(1, 2));
        assertEquals(11, Grid.indexOfPoint(new Point(2, 1)));
        assertEquals(2, Grid.columnOf(11));
        assertEquals(1, Grid.rowOf(11));
        // Cell 40 is row 4, column 4, the centre of block 4; cell (8, 8) lies in the last block,
        // 8.
        assertEquals(4, Grid.blockOf(40));
        assertEquals(8, Grid.blockAt(8, 8));
        // Block 5 starts at row 3, column 6 (index 33); its cell 4 is one row and one column
        // further in, row 4, column 7, which is 43.
        assertEquals(43, Grid.cellIndexInBlock(5, 4));
        Board board = board(SOLVED);
        // Column 1 is the second digit of each row of SOLVED; block 4 is rows 3 to 5, columns 3 to
        // 5, read row by row.
        assertEquals(Arrays.asList(3, 7, 9, 5, 2, 1, 6, 8, 4), board.column(1));
        assertEquals(Arrays.asList(7, 6, 1, 8, 5, 3, 9, 2, 4), board.block(4));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void indexOutsideTheGridThrows() {
        // Row 9 is past the grid, and the call throws rather than returning 81.
        Grid.indexOf(9, 0);
    }

    @Test
    @SuppressWarnings("removal")
    public void conflictsInRowColumnAndBlock() {
        assertTrue(board(SOLVED).isValid());
        Board row = board(SOLVED);
        // Writes 5 into cell 8, replacing 2 at the end of row 0, which already starts with 5.
        row.setCell(5, 8);
        assertFalse(row.isValid());
        assertFalse(row.isValidAt(0, 8));

        Board column = new Board(new ArrayList<>(Collections.nCopies(81, 0)));
        column.setCell(7, Grid.indexOf(0, 4));
        column.setCell(7, Grid.indexOf(8, 4));
        assertFalse(column.isValid());
        // Row 4, column 0 shares no unit with the two 7s in column 4, so it is valid.
        assertTrue(column.isValidCell(Grid.indexOf(4, 0)));

        Board block = new Board(new ArrayList<>(Collections.nCopies(81, 0)));
        block.setCell(3, Grid.indexOf(3, 3));
        block.setCell(3, Grid.indexOf(5, 5));
        assertFalse(block.isValid());
        // The centre cell is empty yet reported invalid, because its block holds the two 3s; a
        // cell is judged by the units it lies in.
        assertFalse(block.isValidCell(Grid.indexOf(4, 4)));

        // Equal digits held as distinct Integer objects, conflict too.
        Board boxed = new Board(new ArrayList<>(Collections.nCopies(81, 0)));
        boxed.setCell(new Integer(7), 0);
        boxed.setCell(new Integer(7), 1);
        assertFalse(boxed.isValid());
    }

    @Test
    public void fullAndSolved() {
        assertTrue(board(SOLVED).isSolved());
        Board gap = board(SOLVED);
        // Emptying the centre keeps the board valid but not full, so not solved.
        gap.setCell(0, 40);
        assertFalse(gap.isFull());
        assertTrue(gap.isValid());
        assertFalse(gap.isSolved());
        Board swapped = board(SOLVED);
        // Putting 3 in cell 0 keeps every cell filled but repeats the 3 in row 0, so a full board
        // is not solved by that alone.
        swapped.setCell(3, 0);
        assertTrue(swapped.isFull());
        assertFalse(swapped.isSolved());
    }

    @Test
    public void equalsCopyAndEmptyIndices() {
        Board empty = new Board();
        // A new board equals one built from 81 zeros and prints as 81 zeros.
        assertEquals(board("0".repeat(81)), empty);
        assertEquals("0".repeat(81), empty.toString());
        assertEquals(81, empty.emptyIndices().size());

        Board board = board(SOLVED);
        board.setCell(0, 5);
        // A null cell counts as empty just like 0; the indices come back ascending.
        board.setCell(null, 7);
        assertEquals(Arrays.asList(5, 7), board.emptyIndices());
        Board copy = board.copy();
        assertNotSame(board, copy);
        assertEquals(board, copy);
        copy.setCell(4, 5);
        // The copy is independent: changing it leaves the original as it was.
        assertFalse(board.equals(copy));
        // The cell set to 0 prints as 0 at position 5.
        assertEquals(SOLVED.substring(0, 5) + "0", board.toString().substring(0, 6));
    }
}
