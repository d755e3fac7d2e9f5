/*
 * Holds eight display settings: muted start, maximum ad count, controls, loop count, media
 * options, skip, clickability and a timeout in seconds. The Builder keeps each setting in a
 * mutable field, and build() copies them into a new LayoutConfig through the public constructor,
 * which forwards to the private one. Settings left unset keep Java's defaults (false, 0 or null),
 * except loopCount, which starts at 1. DEFAULTS is a single shared Defaults instance created when
 * the class loads.
 */
package ads.view;

import media.MediaOptions;

public final class LayoutConfig {
   /**
    * Created through the marker constructor because the no-argument Defaults constructor is
    * private.
    */
   public static final Defaults DEFAULTS = new Defaults(0);
   private final boolean startMuted;
   private final int maxAdCount;
   private final boolean showControls;
   private final int loopCount;
   private final MediaOptions mediaOptions;
   private final boolean skipEnabled;
   private final boolean clickable;
   private final int timeoutSeconds;

   private LayoutConfig(boolean startMuted, int maxAdCount, boolean showControls, int loopCount, MediaOptions mediaOptions, boolean skipEnabled, boolean clickable, int timeoutSeconds) {
      super();
      this.startMuted = startMuted;
      this.maxAdCount = maxAdCount;
      this.showControls = showControls;
      this.loopCount = loopCount;
      this.mediaOptions = mediaOptions;
      this.skipEnabled = skipEnabled;
      this.clickable = clickable;
      this.timeoutSeconds = timeoutSeconds;
   }

   // The trailing int is ignored; it only keeps this overload distinct.
   public LayoutConfig(boolean startMuted, int maxAdCount, boolean showControls, int loopCount, MediaOptions mediaOptions, boolean skipEnabled, boolean clickable, int timeoutSeconds, int marker) {
      this(startMuted, maxAdCount, showControls, loopCount, mediaOptions, skipEnabled, clickable, timeoutSeconds);
   }

   /**
    * Defaults has no fields or methods, so its instances carry no settings.
    */
   public static final class Defaults {
      private Defaults() {
      }

      // The int is ignored; it only keeps this overload distinct.
      public Defaults(int marker) {
         this();
      }
   }

   public static final class Builder {
      /**
       * Starts at 1, so a config built without setRepeat has a loop count of 1 rather than 0.
       */
      private int loopCount = 1;
      private boolean startMuted;
      private int maxAdCount;
      private boolean showControls;
      private boolean skipEnabled;
      private boolean clickable;
      private int timeoutSeconds;
      private MediaOptions mediaOptions;

      /**
       * Each call creates a new LayoutConfig from the current field values, so later setter calls
       * do not change configs that were already built.
       */
      public final LayoutConfig build() {
         return new LayoutConfig(this.startMuted, this.maxAdCount, this.showControls, this.loopCount, this.mediaOptions, this.skipEnabled, this.clickable, this.timeoutSeconds, 0);
      }

      /**
       * Stores the value with no range check, so zero or negative counts reach the config
       * unchanged.
       */
      public final Builder setRepeat(int loopCount) {
         this.loopCount = loopCount;
         return this;
      }

      public final Builder setMaxAdCount(int max) {
         this.maxAdCount = max;
         return this;
      }

      public final Builder setSkipEnabled(boolean enabled) {
         this.skipEnabled = enabled;
         return this;
      }

      /**
       * Sets two fields in one call; for example, setTimeout(5, true) gives timeoutSeconds 5 and
       * clickable true.
       */
      public final Builder setTimeout(int maxSeconds, boolean clickable) {
         this.clickable = clickable;
         this.timeoutSeconds = maxSeconds;
         return this;
      }

      /**
       * Accepts null, which is also the default, so a config may carry no media options.
       */
      public final Builder setMediaOptions(MediaOptions mediaOptions) {
         this.mediaOptions = mediaOptions;
         return this;
      }
   }
}
