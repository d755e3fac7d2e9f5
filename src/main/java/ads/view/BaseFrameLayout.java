package ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constructors pass straight through to FrameLayout and add only the null checks on their
 * parameters.
 */
public abstract class BaseFrameLayout extends FrameLayout {
   public BaseFrameLayout(Context context) {
      // Checked right after super so a null context fails here, naming the parameter.
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public BaseFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
   }
}
