// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.ActivityHook in the code): called
// once an ad's activity has been created.
package app.ads;

import androidx.activity.ComponentActivity;

public interface ActivityHook {
    void onActivityCreated(ComponentActivity activity);
}
