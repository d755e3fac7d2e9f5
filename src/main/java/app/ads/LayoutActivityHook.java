package app.ads;

import android.widget.LinearLayout;

import d.q_2;

import db.Intrinsics;

public abstract class LayoutActivityHook implements ActivityHook {
   @Override
   public final void onActivityCreated(q_2 activity) {
      Intrinsics.f(activity, "activity");
      LinearLayout layout = new LinearLayout(activity);
      activity.setContentView(layout);
      this.populateLayout(activity, layout);
   }

   public abstract void populateLayout(q_2 activity, LinearLayout layout);
}
