// Stand-in for the Google Mobile Ads SDK's MediaContent: a native ad's main image or video. The stand-in has
// none; its aspect ratio is 16:9.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public final class MediaContent {
    private final float aspectRatio;

    public MediaContent(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }
}
