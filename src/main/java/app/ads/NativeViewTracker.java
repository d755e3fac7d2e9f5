/*
 * Contract for extracting JSON data from a view and tracking a view with a listener.
 */
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface NativeViewTracker {
   JSONObject collectViewData(View view);
   void trackView(View view, JSONObject clickData, TrackingListener listener, boolean detectIntersections, boolean includeConfigs);
}
