/*
 * Fixes an activity's screen orientation or hands the choice back to the system through its
 * requested orientation, each call rejecting a null activity first.
 */
package app.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityOrientationKt {
   public static final void lockOrientation(Activity activity) {
      // A null activity throws here, before the orientation is touched.
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // keep the current orientation
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
   }

   public static final void unlockOrientation(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // let the system choose the orientation
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
   }
}
