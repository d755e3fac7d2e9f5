package app.sudoku.prompt;

import cb.a_2;

import db.n_2;

import times.SudokuTimeArgs;

/**
 * Arguments for a leaderboard prompt: the time data, activeId, and the callback to run when the
 * prompt closes.
 */
public final class LeaderboardPromptArgs {

   private SudokuTimeArgs sudokuTimeArgs;
   private int activeId;
   private a_2 onClosed;

   public LeaderboardPromptArgs(SudokuTimeArgs sudokuTimeArgs, int activeId, a_2 onClosed) {
      this.sudokuTimeArgs = sudokuTimeArgs;
      this.activeId = activeId;
      this.onClosed = onClosed;
   }

   public final int getActiveId() {
      return this.activeId;
   }

   public final a_2 getOnClosed() {
      return this.onClosed;
   }

   public final SudokuTimeArgs getSudokuTimeArgs() {
      return this.sudokuTimeArgs;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LeaderboardPromptArgs)) return false;
      LeaderboardPromptArgs o = (LeaderboardPromptArgs) other;
      if (!n_2.b(this.sudokuTimeArgs, o.sudokuTimeArgs)) return false;
      if (this.activeId != o.activeId) return false;
      if (!n_2.b(this.onClosed, o.onClosed)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Both sudokuTimeArgs and onClosed are dereferenced here, so hashCode throws if either is
      // null, while equals compares them through n_2.b.
      int result = sudokuTimeArgs.hashCode();
      result = result * 31 + Integer.hashCode(activeId);
      result = result * 31 + onClosed.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "LeaderboardPromptArgs(" +
         "sudokuTimeArgs=" + sudokuTimeArgs +
         ", activeId=" + activeId +
         ", onClosed=" + onClosed +
         ")";
   }

}
