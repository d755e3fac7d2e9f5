/*
 * Turns a game state into 81 AnimatedCell views in row-major order, each laid out as a square of
 * cellWidth from start. The setters fix what build reads: the active cell, the digit to highlight,
 * invalid flags, the cell just written and whether locked cells are circled. build compares each
 * cell with the view at the same index of the previous list to decide which highlight and digit
 * animators to keep, start or drop, so that list must come from an earlier build.
 */
package cellview;

import android.graphics.RectF;

import app.sudoku.state.Cell;
import app.sudoku.state.GameState;

import game.LockedCell;
import game.PencilMarksCell;

import geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rendering.BoardRenderer;

import ui.animation.CellAnimator;
import ui.animation.CellAnimatorArgs;
import ui.animation.DecelerateCellAnimator;
import ui.animation.FadeOutCellAnimator;
import ui.animation.OvershootCellAnimator;

/**
 * Builds the 81 cell views of a state, carrying on the animations of the previous ones and
 * starting new ones where a highlight appears or goes, or where a digit was just written.
 */
public final class CellViewBuilder {

    private final GameState state;
    private final Point start;
    private final float cellWidth;
    private final BoardRenderer renderer;
    private boolean animationsEnabled = true;
    private Integer activeCell;
    private Integer highlightableDigit;
    private boolean[] invalidCells;
    private Integer changedCell;
    private boolean circledLockedCells;

    public CellViewBuilder(GameState state, Point start, float cellWidth, BoardRenderer renderer) {
        this.state = state;
        this.start = start;
        this.cellWidth = cellWidth;
        this.renderer = renderer;
    }

    public void setAnimationsEnabled(boolean animationsEnabled) {
        this.animationsEnabled = animationsEnabled;
    }

    public void setActiveCell(Integer activeCell) {
        this.activeCell = activeCell;
    }

    public void setHighlightableDigit(Integer highlightableDigit) {
        this.highlightableDigit = highlightableDigit;
    }

    public void setInvalidCells(boolean[] invalidCells) {
        this.invalidCells = invalidCells;
    }

    /** The cell whose digit was just written; it animates in. */
    public void setChangedCell(Integer changedCell) {
        this.changedCell = changedCell;
    }

    public void setCircledLockedCells(boolean circledLockedCells) {
        this.circledLockedCells = circledLockedCells;
    }

    public List<AnimatedCell> build(List<AnimatedCell> previous, long now) {
        List<AnimatedCell> result = new ArrayList<>();
        // No state gives an empty list, not 81 empty cells.
        if (state == null) {
            return result;
        }
        // The second size uses the same 0.84 ratio as AnimatedCell's resting highlight square.
        CellAnimatorArgs args = new CellAnimatorArgs(cellWidth, cellWidth * 0.84f, renderer.getFontSize());
        for (int i = 0; i < 81; i++) {
            Cell cell = state.getCell(i);
            Integer value = cell.getValue();
            Collection<Integer> candidates = cell instanceof PencilMarksCell
                    ? ((PencilMarksCell) cell).getCandidates() : null;
            boolean locked = cell instanceof LockedCell;
            // A missing or shorter invalid array leaves the remaining cells valid.
            boolean invalid = invalidCells != null && i < invalidCells.length && invalidCells[i];
            int highlight = AnimatedCell.HIGHLIGHT_NONE;
            // The active cell wins over a same-digit highlight; an empty cell never matches, since
            // equals with null is false.
            if (activeCell != null && activeCell == i) {
                highlight = AnimatedCell.HIGHLIGHT_ACTIVE;
            } else if (highlightableDigit != null && highlightableDigit.equals(value)) {
                highlight = AnimatedCell.HIGHLIGHT_SAME_DIGIT;
            }
            AnimatedCell old = previous != null && i < previous.size() ? previous.get(i) : null;
            int oldHighlight = old != null ? old.getHighlight() : AnimatedCell.HIGHLIGHT_NONE;
            int fading = AnimatedCell.HIGHLIGHT_NONE;
            CellAnimator highlightAnimator = null;
            CellAnimator digitAnimator = null;
            if (animationsEnabled) {
                // An unchanged highlight keeps the old animator and fading kind, so an animation
                // under way continues; a new or different highlight starts an overshoot; a lost
                // one starts a fade-out that remembers the old kind for AnimatedCell to draw.
                if (highlight == oldHighlight && old != null) {
                    highlightAnimator = old.getHighlightAnimator();
                    fading = old.getFadingHighlight();
                } else if (highlight != AnimatedCell.HIGHLIGHT_NONE) {
                    highlightAnimator = new OvershootCellAnimator(args);
                    highlightAnimator.start(now);
                } else {
                    fading = oldHighlight;
                    highlightAnimator = new FadeOutCellAnimator(args);
                    highlightAnimator.start(now);
                }
                // Two empty cells count as the same value.
                boolean sameValue = old != null && (value == null ? old.getValue() == null : value.equals(old.getValue()));
                // Only the written cell with a new non-null digit animates in; an unchanged digit
                // keeps its animator, and any other change gets none.
                if (changedCell != null && changedCell == i && value != null && !sameValue) {
                    digitAnimator = new DecelerateCellAnimator(args);
                    digitAnimator.start(now);
                } else if (sameValue) {
                    digitAnimator = old.getDigitAnimator();
                }
            }
            // Row-major layout: index 10 is column 1, row 1, so its square starts one cell width
            // right of and below start.
            float left = start.getX() + (i % 9) * cellWidth;
            float top = start.getY() + (i / 9) * cellWidth;
            RectF rect = new RectF(left, top, left + cellWidth, top + cellWidth);
            // Passing old lets a running flash or shake carry over, even with animations disabled.
            result.add(new AnimatedCell(rect, renderer, value, candidates, locked, invalid,
                    circledLockedCells, highlight, fading, highlightAnimator, digitAnimator, old));
        }
        return result;
    }
}
