package app.ads;

import ads_mobile_sdk.fm0;

public abstract class InitializerBase implements Tracked {
    static {
        // Runs once when this class initializes, before any subclass's static code.
        fm0.a();
    }
}
