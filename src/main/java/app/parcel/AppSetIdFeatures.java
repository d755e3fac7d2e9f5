package app.parcel;

import app.permission.ConfigParams;

public abstract class AppSetIdFeatures {
  public static final ConfigParams APP_SET_ID_FEATURE = new ConfigParams(
      "app_set_id", 1L);

  /**
   * Holds only APP_SET_ID_FEATURE, the same instance, not a copy.
   */
  public static final ConfigParams[] APP_SET_ID_FEATURES = {
      APP_SET_ID_FEATURE};
}
