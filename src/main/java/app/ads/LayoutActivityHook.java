/*
 * On activity creation, installs a new LinearLayout as the activity's whole content view. It then
 * passes both to the subclass's populateLayout to fill.
 */
package app.ads;

import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class LayoutActivityHook implements ActivityHook {
   @Override
   public final void onActivityCreated(ComponentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      LinearLayout layout = new LinearLayout(activity);
      activity.setContentView(layout);
      // populateLayout runs after setContentView, so the layout is already attached when
      // subclasses add views to it.
      this.populateLayout(activity, layout);
   }

   public abstract void populateLayout(ComponentActivity activity, LinearLayout layout);
}
