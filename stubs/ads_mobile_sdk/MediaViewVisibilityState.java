// Stand-in for an internal class of the Google Mobile Ads SDK: the
// visibility state of a media view; MediaViewVisibilityNotifier compares the media view's rect d with the two
// tracked rects g and i, each present when its flag (h, j) is set.
package ads_mobile_sdk;

import android.graphics.Rect;

public final class MediaViewVisibilityState {
    public Rect d;
    public Rect g;
    public boolean h;
    public Rect i;
    public boolean j;
}
