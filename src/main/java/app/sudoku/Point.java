package app.sudoku;

/**
 * A cell position on the grid: x is the column and y is the row.
 */
public class Point {

    private final int x;
    private final int y;

    /**
     * Not range-checked: any ints are stored as given.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
