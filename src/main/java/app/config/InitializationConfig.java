/*
 * Holds the values used to start initialization: an application id, child-directed and
 * non-personalized flags, a RequestConfiguration and a Bundle of extras, all fixed once the object
 * is constructed. The Builder collects these values and starts the flags at false, the extras as
 * an empty Bundle and the settings from a default RequestConfiguration build. Its build() goes
 * through the public marker constructor, which forwards to the private constructor that assigns
 * the fields.
 */
package app.config;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class InitializationConfig {
  
  /**
   * Shared Defaults instance; Defaults declares no state or behaviour of its own.
   */
  public static final Defaults DEFAULT = new Defaults(0);
  
  private final String applicationId;
  
  private final boolean childDirected;
  
  private final boolean nonPersonalized;
  
  private final RequestConfiguration settings;
  
  private final Bundle extras;

  // The int parameter only tells this constructor apart from the private one.
  public InitializationConfig(String applicationId, boolean childDirected, boolean nonPersonalized, RequestConfiguration settings, Bundle extras, int marker) {
    this(applicationId, childDirected, nonPersonalized, settings, extras);
  }

  public final String getApplicationId() {
    return this.applicationId;
  }
  
  public final boolean isNonPersonalized() {
    return this.nonPersonalized;
  }
  
  public final boolean isChildDirected() {
    return this.childDirected;
  }
  
  public final RequestConfiguration getSettings() {
    return this.settings;
  }

  private InitializationConfig(String applicationId, boolean childDirected, boolean nonPersonalized, RequestConfiguration settings, Bundle extras) {
    this.applicationId = applicationId;
    this.childDirected = childDirected;
    this.nonPersonalized = nonPersonalized;
    this.settings = settings;
    this.extras = extras;
  }
  
  public static final class Builder {
    
    private final String applicationId;
    
    private Bundle extras;
    
    /**
     * Both flags keep Java's default of false unless assigned.
     */
    private boolean nonPersonalized;
    
    private boolean childDirected;
    
    private RequestConfiguration settings;
    
    /**
     * applicationId is required and rejected if null. Extras start as an empty Bundle, and
     * settings come from a fresh RequestConfiguration build.
     */
    public Builder(String applicationId) {
      Intrinsics.checkNotNullParameter(applicationId, "applicationId");
      this.applicationId = applicationId;
      this.extras = new Bundle();
      this.settings = new RequestConfiguration.Builder().build();
    }
    
    /**
     * Each call makes a new config, but the Bundle and RequestConfiguration are passed as
     * references, so every config built from one builder shares those two objects.
     */
    public final InitializationConfig build() {
      return new InitializationConfig(
          this.applicationId,
          this.childDirected,
          this.nonPersonalized, 
          this.settings, 
          this.extras, 
          0);
    }
  }

  public static final class Defaults {
    // The int parameter only tells this constructor apart from the private one.
    public Defaults(int marker) {
      this();
    }

    private Defaults() {}
  }
}
