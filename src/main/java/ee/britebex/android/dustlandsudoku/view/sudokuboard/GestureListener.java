/*
 * Forwards gestures on the sudoku board to SudokuBoardView. A single tap goes to handleTap and a
 * long press to notifyCellLongPress, both with the event's view-local coordinates.
 */
package ee.britebex.android.dustlandsudoku.view.sudokuboard;

import android.view.MotionEvent;

/**
 * Passes the board's taps and long presses on to the board.
 */
class GestureListener extends ee.britebex.android.view.GestureListener {

    private final SudokuBoardView view;

    GestureListener(SudokuBoardView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Claims every down event as handled.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        view.handleTap(event.getX(), event.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        view.notifyCellLongPress(event.getX(), event.getY());
    }
}
