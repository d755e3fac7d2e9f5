package ee.britebex.android.dustlandsudoku.view.digitselection;

import android.view.MotionEvent;

/**
 * A press on the digit buttons selects at once, on the down event.
 */
class GestureListener extends ee.britebex.android.view.GestureListener {

    private final DigitSelectionView view;

    GestureListener(DigitSelectionView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Selecting on down, not on release, makes the choice as soon as the finger touches.
        view.selectAt(event.getX(), event.getY());
        return true;
    }
}
