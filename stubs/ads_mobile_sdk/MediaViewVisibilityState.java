// Stand-in for an internal class of the Google Mobile Ads SDK: the visibility state of a media view;
// MediaViewVisibilityNotifier compares the media view's rect mediaViewRect with the two tracked rects firstRect and
// secondRect, each present when its flag (hasFirstRect, hasSecondRect) is set.
package ads_mobile_sdk;

import android.graphics.Rect;

public final class MediaViewVisibilityState {
    public Rect mediaViewRect;
    public Rect firstRect;
    public boolean hasFirstRect;
    public Rect secondRect;
    public boolean hasSecondRect;
}
