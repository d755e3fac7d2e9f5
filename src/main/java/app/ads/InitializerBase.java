/*
 * Loading any subclass first runs OneTimeSetup.run once through this static initializer.
 */
package app.ads;

import ads_mobile_sdk.OneTimeSetup;

public abstract class InitializerBase implements Tracked {
    static {
        OneTimeSetup.run();
    }
}
