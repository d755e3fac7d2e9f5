package app.ads;

import android.view.View;

/**
 * Abstract callbacks for a view's click, dismissal and reset; concrete subclasses must supply all
 * three.
 */
public abstract class ViewActionHandler {
    public abstract void onClick(View view);

    public abstract void onDismiss();

    public abstract void onReset();
}
