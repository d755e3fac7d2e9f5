package app.sudoku.solver;

import app.sudoku.Board;
import app.sudoku.exceptions.AlreadySolvedException;
import app.sudoku.exceptions.InvalidSudokuException;
import app.sudoku.exceptions.MultipleSolutionsException;
import app.sudoku.exceptions.NoSolutionException;

import java.util.Random;

/**
 * Solves a sudoku the way a person would, with the techniques of Technique from the easiest up,
 * then finishes with a search that counts the completions, which proves the solution unique.
 * Cells are indexed 0 to 80 in rows; candidates are bit masks, bit d - 1 standing for digit d.
 */
public final class SudokuSolver {

    /**
     * The human techniques, from the easiest. SEARCH means they were not enough.
     */
    public enum Technique {
        /** Naked and hidden singles. */
        SINGLE,
        /** Pointing and claiming: a digit of a block kept to one row or column, or the reverse. */
        LOCKED_CANDIDATES,
        /** Naked and hidden pairs and triples. */
        SUBSET,
        /** X-Wing and Swordfish. */
        FISH,
        /**
         * Must stay last: used() keeps the highest ordinal, so declaration order is the difficulty
         * ranking.
         */
        SEARCH
    }

    /**
     * Bits 0-8, one per digit: the full candidate set.
     */
    private static final int ALL = 0x1FF;

    /** Rows 0-8, columns 9-17, blocks 18-26. */
    private static final int[][] UNITS = new int[27][9];

    /**
     * Each cell has exactly 20 peers: 8 in its row, 8 in its column and 4 more in its block.
     */
    private static final int[][] PEERS = new int[81][20];

    static {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // Row i holds cells i*9 to i*9+8; a column takes every ninth cell, e.g.
                // UNITS[11][4] = 4*9+2 = 38.
                UNITS[i][j] = i * 9 + j;
                UNITS[9 + i][j] = j * 9 + i;
                UNITS[18 + i][j] = Board.cellIndexInBlock(i, j);
            }
        }
        for (int cell = 0; cell < 81; cell++) {
            int n = 0;
            for (int other = 0; other < 81; other++) {
                if (other != cell && (Board.rowOf(other) == Board.rowOf(cell) || Board.columnOf(other) == Board.columnOf(cell)
                        || Board.blockOf(other) == Board.blockOf(cell))) PEERS[cell][n++] = other;
            }
        }
    }

    private SudokuSolver() {}

    /**
     * Returns the one solution of the board.
     *
     * @throws InvalidSudokuException when a digit is repeated in a row, column or block
     * @throws AlreadySolvedException when no cell is empty
     * @throws NoSolutionException when the board can't be completed
     * @throws MultipleSolutionsException when it can be completed in more than one way
     */
    public static Board getOneSingleVerifiedSolutionWithHumanStrategy(Board board)
            throws InvalidSudokuException, NoSolutionException, MultipleSolutionsException, AlreadySolvedException {
        // Repeated givens are checked first, then a full board, so each case gets its own
        // exception.
        if (!board.isValid()) throw new InvalidSudokuException();
        if (board.emptyIndices().isEmpty()) throw new AlreadySolvedException();
        Logic logic = new Logic(digits(board));
        // A contradiction found by the techniques already proves there is no completion.
        if (!logic.solve()) throw new NoSolutionException();
        int[] solution = new int[81];
        // Deductions hold in every completion, so counting from the partly filled logic.values
        // gives the same count; a limit of 2 tells unique from not.
        int count = countSolutions(logic.values, 2, solution);
        if (count == 0) throw new NoSolutionException();
        if (count > 1) throw new MultipleSolutionsException();
        Board result = new Board();
        for (int i = 0; i < 81; i++) result.setCell(solution[i], i);
        return result;
    }

    /**
     * The hardest technique needed to solve a valid puzzle, SEARCH when the techniques don't
     * finish it (as with a puzzle of several solutions), null when it has no solution or is full.
     */
    public static Technique hardestTechnique(Board puzzle) {
        Logic logic = new Logic(digits(puzzle));
        if (!logic.solve()) return null;
        return logic.hardest;
    }

    /**
     * The number of completions of the board, counting stops at limit.
     */
    public static int countSolutions(Board board, int limit) {
        // An invalid board counts 0, as Search marks it invalid.
        return countSolutions(digits(board), limit, null);
    }

    /**
     * A random full valid board.
     */
    public static Board randomSolution(Random random) {
        int[] values = new int[81];
        // An empty grid searched in random digit order; limit 1 stops at the first completion,
        // which is copied into values.
        Search search = new Search(new int[81]);
        search.random = random;
        search.limit = 1;
        search.solution = values;
        search.run();
        Board board = new Board();
        for (int i = 0; i < 81; i++) board.setCell(values[i], i);
        return board;
    }

    private static int[] digits(Board board) {
        int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            Integer value = (Integer) board.getCell(i);
            // An empty cell becomes 0, the solver's mark for no digit.
            values[i] = value == null ? 0 : value;
        }
        return values;
    }

    /**
     * The first completion found goes to solution when that isn't null.
     */
    private static int countSolutions(int[] values, int limit, int[] solution) {
        // Cloned so the caller's array is never written.
        Search search = new Search(values.clone());
        if (!search.valid) return 0;
        search.limit = limit;
        search.solution = solution;
        search.run();
        return search.count;
    }

    /**
     * Backtracking over the empty cell with the fewest options.
     */
    private static final class Search {
        final int[] values;
        final int[] rows = new int[9];
        final int[] columns = new int[9];
        final int[] blocks = new int[9];
        boolean valid = true;
        int limit;
        int count;
        int[] solution;
        Random random;

        Search(int[] values) {
            this.values = values;
            for (int i = 0; i < 81; i++) {
                if (values[i] == 0) continue;
                int bit = 1 << (values[i] - 1);
                int r = i / 9, c = i % 9, b = Board.blockOf(i);
                // A repeated given only clears valid; the masks still take every given.
                if (((rows[r] | columns[c] | blocks[b]) & bit) != 0) valid = false;
                rows[r] |= bit;
                columns[c] |= bit;
                blocks[b] |= bit;
            }
        }

        void run() {
            int best = -1;
            int bestOptions = 0;
            // 10 exceeds any option count; the scan stops early at a cell with one or zero
            // options.
            int fewest = 10;
            for (int i = 0; i < 81 && fewest > 1; i++) {
                if (values[i] != 0) continue;
                int options = ALL & ~(rows[i / 9] | columns[i % 9] | blocks[Board.blockOf(i)]);
                int n = Integer.bitCount(options);
                if (n < fewest) {
                    fewest = n;
                    best = i;
                    bestOptions = options;
                }
            }
            // No empty cell left means a completion; only the first one is copied out.
            if (best < 0) {
                if (count == 0 && solution != null) System.arraycopy(values, 0, solution, 0, 81);
                count++;
                return;
            }
            int r = best / 9, c = best % 9, b = Board.blockOf(best);
            int[] order = {0, 1, 2, 3, 4, 5, 6, 7, 8};
            // Fisher-Yates shuffle of the digit order, only when random is set; otherwise digits
            // go 1 to 9.
            for (int k = 8; random != null && k > 0; k--) {
                int j = random.nextInt(k + 1);
                int swap = order[k];
                order[k] = order[j];
                order[j] = swap;
            }
            // A cell with zero options tries nothing, so that branch ends without a count.
            for (int k = 0; k < 9 && count < limit; k++) {
                int d = order[k];
                int bit = 1 << d;
                if ((bestOptions & bit) == 0) continue;
                values[best] = d + 1;
                rows[r] |= bit;
                columns[c] |= bit;
                blocks[b] |= bit;
                run();
                // Clearing is exact: the bit was free in all three masks, which the options check
                // ensured.
                rows[r] &= ~bit;
                columns[c] &= ~bit;
                blocks[b] &= ~bit;
            }
            values[best] = 0;
        }
    }

    /**
     * Thrown inside Logic when a deduction leaves a cell or a unit without any option.
     */
    private static final class Contradiction extends Exception {
        Contradiction() {
            // No message, suppression or stack trace: it is thrown as control flow and must stay
            // cheap.
            super(null, null, false, false);
        }
    }

    /**
     * The human strategy: candidates are narrowed and singles placed, with each technique tried
     * only when the easier ones make no progress.
     */
    private static final class Logic {
        final int[] values;
        final int[] candidates = new int[81];
        int filled;
        Technique hardest;

        Logic(int[] values) {
            // Cloned: solving fills this copy in place.
            this.values = values.clone();
            for (int i = 0; i < 81; i++) {
                if (this.values[i] != 0) {
                    filled++;
                    continue;
                }
                int used = 0;
                // Givens keep candidates 0; empty cells start with every digit no peer holds.
                for (int peer : PEERS[i]) if (this.values[peer] != 0) used |= 1 << (this.values[peer] - 1);
                candidates[i] = ALL & ~used;
            }
        }

        /**
         * False on a contradiction; true when solved, or when stuck (hardest is then SEARCH).
         */
        boolean solve() {
            try {
                // An empty cell with no candidate at the start is already a contradiction.
                for (int i = 0; i < 81; i++) if (values[i] == 0 && candidates[i] == 0) throw new Contradiction();
                while (filled < 81) {
                    // One technique per round, and every round restarts at singles, so a harder
                    // one runs only when all easier ones fail.
                    if (singles()) used(Technique.SINGLE);
                    else if (lockedCandidates()) used(Technique.LOCKED_CANDIDATES);
                    else if (subsets(2) || subsets(3)) used(Technique.SUBSET);
                    else if (fish(2) || fish(3)) used(Technique.FISH);
                    else {
                        // Being stuck counts as success; values stays partly filled for the search
                        // to finish.
                        used(Technique.SEARCH);
                        return true;
                    }
                }
                return true;
            } catch (Contradiction e) {
                return false;
            }
        }

        private void used(Technique technique) {
            if (hardest == null || technique.ordinal() > hardest.ordinal()) hardest = technique;
        }

        private void place(int cell, int digit) throws Contradiction {
            int bit = 1 << (digit - 1);
            values[cell] = digit;
            candidates[cell] = 0;
            filled++;
            for (int peer : PEERS[cell]) {
                // A peer already holding this digit means the deductions are inconsistent.
                if (values[peer] == digit) throw new Contradiction();
                if (values[peer] == 0) eliminate(peer, bit);
            }
        }

        private boolean eliminate(int cell, int bits) throws Contradiction {
            if ((candidates[cell] & bits) == 0) return false;
            candidates[cell] &= ~bits;
            if (candidates[cell] == 0) throw new Contradiction();
            return true;
        }

        private boolean singles() throws Contradiction {
            boolean progress = false;
            for (int i = 0; i < 81; i++) {
                // Candidates shrink as cells are placed in this same pass, so the count is the
                // current one.
                if (values[i] == 0 && Integer.bitCount(candidates[i]) == 1) {
                    place(i, Integer.numberOfTrailingZeros(candidates[i]) + 1);
                    progress = true;
                }
            }
            for (int[] unit : UNITS) {
                for (int d = 1; d <= 9; d++) {
                    int where = -1, count = 0;
                    boolean placed = false;
                    for (int cell : unit) {
                        if (values[cell] == d) placed = true;
                        else if ((candidates[cell] & (1 << (d - 1))) != 0) {
                            count++;
                            where = cell;
                        }
                    }
                    if (placed) continue;
                    // A digit with neither a place nor a candidate in a unit is a contradiction.
                    if (count == 0) throw new Contradiction();
                    if (count == 1) {
                        place(where, d);
                        progress = true;
                    }
                }
            }
            return progress;
        }

        /**
         * When all the candidates for a digit in one unit lie in a second unit too, the digit is
         * removed from the rest of the second one.
         */
        private boolean lockedCandidates() throws Contradiction {
            for (int u = 0; u < 27; u++) {
                for (int d = 0; d < 9; d++) {
                    int bit = 1 << d;
                    int row = -1, column = -1, block = -1, count = 0;
                    for (int cell : UNITS[u]) {
                        if ((candidates[cell] & bit) == 0) continue;
                        // -2 marks candidates spanning more than one row; the first candidate sets
                        // the row, e.g. cells 3 and 5 keep row 0.
                        row = count == 0 || row == cell / 9 ? cell / 9 : -2;
                        column = count == 0 || column == cell % 9 ? cell % 9 : -2;
                        block = count == 0 || block == Board.blockOf(cell) ? Board.blockOf(cell) : -2;
                        count++;
                    }
                    if (count < 2) continue;
                    boolean changed = false;
                    // A block unit points into a row or column; a row or column unit claims its
                    // block.
                    if (u >= 18) {
                        if (row >= 0) changed |= eliminateOutside(UNITS[row], u, bit);
                        if (column >= 0) changed |= eliminateOutside(UNITS[9 + column], u, bit);
                    } else if (block >= 0) {
                        changed = eliminateOutside(UNITS[18 + block], u, bit);
                    }
                    // Returns after the first change so the solve loop goes back to singles.
                    if (changed) return true;
                }
            }
            return false;
        }

        private boolean eliminateOutside(int[] unit, int keptUnit, int bit) throws Contradiction {
            boolean changed = false;
            for (int cell : unit) {
                if (!contains(UNITS[keptUnit], cell) && values[cell] == 0) changed |= eliminate(cell, bit);
            }
            return changed;
        }

        private static boolean contains(int[] unit, int cell) {
            for (int c : unit) if (c == cell) return true;
            return false;
        }

        /**
         * Naked subsets: size cells of a unit holding only size digits between them keep those
         * digits from the unit's other cells. Hidden subsets: size digits that fit only in size
         * cells of a unit take those cells, which lose their other candidates.
         */
        private boolean subsets(int size) throws Contradiction {
            for (int[] unit : UNITS) {
                // positions[d] holds the unit positions where digit d + 1 is still a candidate,
                // bit p for unit[p].
                int[] positions = new int[9];
                for (int p = 0; p < 9; p++) {
                    for (int d = 0; d < 9; d++) if ((candidates[unit[p]] & (1 << d)) != 0) positions[d] |= 1 << p;
                }
                // combo is read both as positions (naked) and as digits (hidden); for size 3 only
                // 84 of the 512 masks pass.
                for (int combo = 0; combo < (1 << 9); combo++) {
                    if (Integer.bitCount(combo) != size) continue;
                    int digits = 0, cells = 0;
                    boolean nakedOk = true, hiddenOk = true;
                    for (int k = 0; k < 9; k++) {
                        if ((combo & (1 << k)) == 0) continue;
                        int c = candidates[unit[k]];
                        // A filled cell, or a digit already placed in the unit, has an empty mask
                        // and spoils the combo.
                        if (c == 0) nakedOk = false;
                        digits |= c;
                        if (positions[k] == 0) hiddenOk = false;
                        cells |= positions[k];
                    }
                    // Fewer digits than cells, or fewer cells than digits, cannot be filled.
                    if (nakedOk && Integer.bitCount(digits) < size) throw new Contradiction();
                    if (nakedOk && Integer.bitCount(digits) == size) {
                        boolean changed = false;
                        for (int p = 0; p < 9; p++) if ((combo & (1 << p)) == 0) changed |= eliminate(unit[p], digits);
                        if (changed) return true;
                    }
                    if (hiddenOk && Integer.bitCount(cells) < size) throw new Contradiction();
                    if (hiddenOk && Integer.bitCount(cells) == size) {
                        boolean changed = false;
                        // Here combo is read as digits: the locked cells lose every other
                        // candidate.
                        for (int p = 0; p < 9; p++) if ((cells & (1 << p)) != 0) changed |= eliminate(unit[p], ALL & ~combo);
                        if (changed) return true;
                    }
                }
            }
            return false;
        }

        /**
         * X-Wing (size 2) and Swordfish (size 3): when a digit's candidates in size rows lie in
         * the same size columns, the digit leaves the other cells of those columns; and the same
         * with rows and columns swapped.
         */
        private boolean fish(int size) throws Contradiction {
            for (int byColumns = 0; byColumns < 2; byColumns++) {
                int base = byColumns * 9;
                // Rows as base lines cross columns (base 0, cross 9), and the reverse.
                int cross = 9 - base;
                for (int d = 0; d < 9; d++) {
                    int bit = 1 << d;
                    int[] lines = new int[9];
                    for (int l = 0; l < 9; l++) {
                        for (int p = 0; p < 9; p++) if ((candidates[UNITS[base + l][p]] & bit) != 0) lines[l] |= 1 << p;
                    }
                    for (int combo = 0; combo < (1 << 9); combo++) {
                        if (Integer.bitCount(combo) != size) continue;
                        int union = 0;
                        boolean ok = true;
                        for (int l = 0; l < 9; l++) {
                            if ((combo & (1 << l)) == 0) continue;
                            if (lines[l] == 0) ok = false;
                            union |= lines[l];
                        }
                        if (!ok || Integer.bitCount(union) != size) continue;
                        boolean changed = false;
                        for (int p = 0; p < 9; p++) {
                            if ((union & (1 << p)) == 0) continue;
                            for (int l = 0; l < 9; l++) {
                                // UNITS[cross + p][l] is where cross line p meets base line l;
                                // only lines outside combo lose the digit.
                                if ((combo & (1 << l)) == 0) changed |= eliminate(UNITS[cross + p][l], bit);
                            }
                        }
                        if (changed) return true;
                    }
                }
            }
            return false;
        }
    }
}
