/*
 * Holds the three starting assist flags and the callback that the assists prompt calls on apply.
 * The class has no setters, so once constructed the values change only by building a new instance.
 * equals, hashCode and toString all cover the same four fields, and the callback is compared
 * through its own equality rather than by what it does.
 */
package app.sudoku.prompt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardAssistsPromptArgs {

   private boolean highlightDigitEnabled;
   private boolean remainingDigitCountEnabled;
   private boolean automaticPencilRemovalEnabled;
   /**
    * Receives the final highlight digit, remaining digit count and automatic pencil removal states
    * in that order; the assists prompt ignores its return value.
    */
   private Function3<? super Boolean, ? super Boolean, ? super Boolean, ?> onApply;

   public LeaderboardAssistsPromptArgs(boolean highlightDigitEnabled,
                                       boolean remainingDigitCountEnabled,
                                       boolean automaticPencilRemovalEnabled,
                                       Function3<? super Boolean, ? super Boolean, ? super Boolean, ?> onApply) {

      this.highlightDigitEnabled = highlightDigitEnabled;
      this.remainingDigitCountEnabled = remainingDigitCountEnabled;
      this.automaticPencilRemovalEnabled = automaticPencilRemovalEnabled;
      this.onApply = onApply;
   }

   public final Function3<? super Boolean, ? super Boolean, ? super Boolean, ?> getOnApply() {
      return this.onApply;
   }

   public final boolean isAutomaticPencilRemovalEnabled() {
      return this.automaticPencilRemovalEnabled;
   }

   public final boolean isHighlightDigitEnabled() {
      return this.highlightDigitEnabled;
   }

   public final boolean isRemainingDigitCountEnabled() {
      return this.remainingDigitCountEnabled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LeaderboardAssistsPromptArgs)) return false;
      LeaderboardAssistsPromptArgs o = (LeaderboardAssistsPromptArgs) other;
      if (this.highlightDigitEnabled != o.highlightDigitEnabled) return false;
      if (this.remainingDigitCountEnabled != o.remainingDigitCountEnabled) return false;
      if (this.automaticPencilRemovalEnabled != o.automaticPencilRemovalEnabled) return false;
      // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to the callback's
      // own equals.
      if (!Intrinsics.areEqual(this.onApply, o.onApply)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Combines the same four fields that equals compares, multiplying by 31 at each step, so
      // equal instances give equal hashes; Boolean.hashCode yields 1231 for true and 1237 for
      // false.
      int result = Boolean.hashCode(highlightDigitEnabled);
      result = result * 31 + Boolean.hashCode(remainingDigitCountEnabled);
      result = result * 31 + Boolean.hashCode(automaticPencilRemovalEnabled);
      // Calls hashCode on onApply directly, so a null callback throws here even though equals
      // compares it through Intrinsics.areEqual.
      result = result * 31 + onApply.hashCode();
      return result;
   }

   @Override
   public String toString() {
      // The callback's own toString is embedded in the output, so that part of the text depends on
      // the callback's class.
      return "LeaderboardAssistsPromptArgs(" +
         "isHighlightDigitEnabled=" + highlightDigitEnabled +
         ", isRemainingDigitCountEnabled=" + remainingDigitCountEnabled +
         ", isAutomaticPencilRemovalEnabled=" + automaticPencilRemovalEnabled +
         ", onApply=" + onApply +
         ")";
   }

}
