package ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import db.NullChecks;

/**
 * Constructors pass straight through to FrameLayout and add only the null checks on their
 * parameters.
 */
public abstract class BaseFrameLayout extends FrameLayout {
   public BaseFrameLayout(Context context) {
      // Checked before super so a null context fails here, naming the parameter.
      NullChecks.checkParameter(context, "context");
      super(context);
   }

   public BaseFrameLayout(Context context, AttributeSet attrs) {
      NullChecks.checkParameter(context, "context");
      NullChecks.checkParameter(attrs, "attrs");
      super(context, attrs);
   }
}
