/*
 * A leaderboard entry. Difficulty, date and elapsed are fixed at construction; the id and the four
 * assist flags are set afterwards. The flags start false. setId is package-private, so only code
 * in this package, such as SudokuTimesRepository.load, assigns row ids.
 */
package times;

import app.sudoku.solver.Difficulty;

/**
 * One finished regular game on the leaderboard: when it was finished (date), how long it took
 * (elapsed, ms) and which assists were on. The id is the row id once stored.
 */
public final class SudokuTime {

    /**
     * Stays 0 until setId runs; record returns the new row id but does not write it back here.
     */
    private int id;
    private final Difficulty difficulty;
    private final long date;
    private final long elapsed;
    private boolean digitHighlight;
    private boolean remainingDigitCount;
    private boolean automaticPencilRemoval;
    private boolean validation;

    public SudokuTime(Difficulty difficulty, long date, long elapsed) {
        this.difficulty = difficulty;
        this.date = date;
        this.elapsed = elapsed;
    }

    public int getId() {
        return id;
    }

    /**
     * Package-private: callers outside times cannot assign ids.
     */
    void setId(int id) {
        this.id = id;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public long getDate() {
        return date;
    }

    public long getElapsed() {
        return elapsed;
    }

    public boolean isDigitHighlight() {
        return digitHighlight;
    }

    public void setDigitHighlight(boolean digitHighlight) {
        this.digitHighlight = digitHighlight;
    }

    public boolean isRemainingDigitCount() {
        return remainingDigitCount;
    }

    public void setRemainingDigitCount(boolean remainingDigitCount) {
        this.remainingDigitCount = remainingDigitCount;
    }

    public boolean isAutomaticPencilRemoval() {
        return automaticPencilRemoval;
    }

    public void setAutomaticPencilRemoval(boolean automaticPencilRemoval) {
        this.automaticPencilRemoval = automaticPencilRemoval;
    }

    public boolean isValidation() {
        return validation;
    }

    public void setValidation(boolean validation) {
        this.validation = validation;
    }
}
