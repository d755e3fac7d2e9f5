package app.ads;

import ads_mobile_sdk.az2;

import com.google.android.libraries.ads.mobile.sdk.common.n_2;

public interface EventCallbacks {
    /**
     * Every callback defaults to returning ma.a0_2.a at once, so implementers override only what
     * they need.
     */
    default Object onEvent(az2 event, sa.e_2 continuation) {
        return ma.a0_2.a;
    }

    default Object onComplete(sa.e_2 continuation) {
        return ma.a0_2.a;
    }

    default ma.a0_2 onFinished() {
        return ma.a0_2.a;
    }

    default Object onEvent(n_2 event, sa.e_2 continuation) {
        return ma.a0_2.a;
    }
}
