package game;

import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

/**
 * An empty player cell with pencil marks (candidate digits 1 to 9), at most MAX_CANDIDATES of
 * them, as the board view allows.
 */
public class PencilMarksCell extends NumberCell {

    public static final int MAX_CANDIDATES = 8;

    private final TreeSet<Integer> candidates = new TreeSet<>();

    /**
     * The new cell is empty: a value of the given cell is dropped, its marks (if any) are kept.
     */
    public PencilMarksCell(NumberCell cell) {
        if (cell instanceof PencilMarksCell) candidates.addAll(((PencilMarksCell) cell).candidates);
    }

    /**
     * In ascending order; read only.
     */
    public Collection<Integer> getCandidates() {
        return Collections.unmodifiableSet(candidates);
    }

    public boolean hasCandidate(int candidate) {
        return candidates.contains(candidate);
    }

    /**
     * Whether a toggle of the digit changes the cell: a new one fits only while the cell is not full.
     */
    public boolean accepts(int candidate) {
        return candidates.contains(candidate) || candidates.size() < MAX_CANDIDATES;
    }

    /**
     * A digit outside 1 to 9, or a new one when the cell is full, is ignored.
     */
    public void addCandidate(int candidate) {
        if (candidate < 1 || candidate > 9 || !accepts(candidate)) return;
        candidates.add(candidate);
    }

    public void removeCandidate(int candidate) {
        candidates.remove(candidate);
    }

    public void toggleCandidate(int candidate) {
        if (candidates.contains(candidate)) candidates.remove(candidate);
        else addCandidate(candidate);
    }
}
