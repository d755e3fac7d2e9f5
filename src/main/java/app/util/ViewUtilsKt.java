/*
 * Converts dp and sp sizes to pixels through DensityUtils for a context, and schedules a function
 * to run after a delay.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewUtilsKt {
   public static final float dpToPx(float dp, Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return DensityUtils.dpToPx(dp, context);
   }

   public static final float spToPx(Context context, float sp) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return DensityUtils.spToPx(sp, context);
   }

   /**
    * Same conversion as dpToPx(float, Context), with the context first in receiver position.
    */
   public static final float dpToPx(Context context, float dp) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      return DensityUtils.dpToPx(dp, context);
   }

   private static final void runBlock(Function0 block) {
      block.invoke();
   }

   public static final void runDelayed(long delayMillis, final Function0 block) {
      Intrinsics.checkNotNullParameter(block, "block");
      // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
      // that has one, and block later runs on that same thread.
      Handler handler = new Handler();
      Runnable r = new Runnable() {
         public void run() {
            ViewUtilsKt.runBlock(block);
         }
      };
      handler.postDelayed(r, delayMillis);
   }
}
