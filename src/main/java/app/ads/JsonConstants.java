/*
 * Holds a single shared ConfigHolder, created when the class loads.
 */
package app.ads;

import ads_mobile_sdk.ConfigHolder;

public abstract class JsonConstants {
   public static final ConfigHolder INSTANCE = new ConfigHolder();
}
