package app.util;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityOrientationKt {
   public static final void getLockOrientation(Activity activity) {
      // Throws if the activity is null.
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // 14: keep the current orientation
      activity.setRequestedOrientation(14);
   }

   public static final void getUnlockOrientation(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // -1: let the system choose the orientation
      activity.setRequestedOrientation(-1);
   }
}
