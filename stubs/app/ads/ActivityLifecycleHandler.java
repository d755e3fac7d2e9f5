// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.ActivityLifecycleHandler in the
// code): the lifecycle events of an ad's activity.
package app.ads;

public interface ActivityLifecycleHandler {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onUserLeaveHint();
}
