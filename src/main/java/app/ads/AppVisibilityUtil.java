/*
 * Treats the current process as foreground only when the screen is interactive, the keyguard is
 * unlocked and this process's running-process entry has foreground importance. Any missing system
 * service, or a null process list, returns false. A process that is absent from the list counts as
 * background.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AppVisibilityUtil {
    public static boolean isInBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            return false;
        }
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (Process.myPid() == info.pid) {
                return (powerManager.isInteractive() && !keyguardManager.isKeyguardLocked() && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) ? false : true;
            }
        }
        // Reached when no running-process entry carries this process's pid.
        return true;
    }
}
