/*
 * Holds the arguments for a leaderboard prompt: time arguments, an int activeId and a no-argument
 * callback named onClosed. There are no setters, so the three values stay as constructed, and
 * equals, hashCode and toString are all built from them.
 */
package app.sudoku.prompt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import times.SudokuTimeArgs;

public final class LeaderboardPromptArgs {

   private SudokuTimeArgs sudokuTimeArgs;
   /**
    * Compared by value in equals; this class gives the number no further meaning.
    */
   private int activeId;
   private Function0 onClosed;

   public LeaderboardPromptArgs(SudokuTimeArgs sudokuTimeArgs, int activeId, Function0 onClosed) {
      this.sudokuTimeArgs = sudokuTimeArgs;
      this.activeId = activeId;
      this.onClosed = onClosed;
   }

   public final int getActiveId() {
      return this.activeId;
   }

   public final Function0 getOnClosed() {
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
      // Two nulls count as equal here; otherwise the result depends on the equals of the
      // sudokuTimeArgs class.
      if (!Intrinsics.areEqual(this.sudokuTimeArgs, o.sudokuTimeArgs)) return false;
      if (this.activeId != o.activeId) return false;
      if (!Intrinsics.areEqual(this.onClosed, o.onClosed)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Both sudokuTimeArgs and onClosed are dereferenced here, so hashCode throws if either is
      // null, while equals compares them through Intrinsics.areEqual.
      int result = sudokuTimeArgs.hashCode();
      // Fields are folded in the same order that equals checks them, with the running result
      // multiplied by 31 before each addition.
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
