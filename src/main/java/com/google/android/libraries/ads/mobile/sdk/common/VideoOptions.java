package com.google.android.libraries.ads.mobile.sdk.common;

/** Options for configuring the way that video contained in native ads is loaded and presented. */
public final class VideoOptions {

  private final boolean startMuted;
  private final boolean clickToPlay;
  private final boolean customControlsRequested;

  /**
   * Private, so instances come only from Builder.build().
   */
  private VideoOptions(boolean startMuted, boolean clickToPlay, boolean customControlsRequested) {
    this.startMuted = startMuted;
    this.clickToPlay = clickToPlay;
    this.customControlsRequested = customControlsRequested;
  }

  /** Returns whether custom video controls were requested. */
  public boolean getCustomControlsRequested() {
    return customControlsRequested;
  }

  /** Returns whether the video should be played only if the user taps it. */
  public boolean getClickToPlay() {
    return clickToPlay;
  }

  /** Returns whether the video should be played by default muted. */
  public boolean getStartMuted() {
    return startMuted;
  }

  /** Builder class to create an instance of {@link VideoOptions}. */
  public static final class Builder {
    /**
     * Video starts muted unless the caller turns it off; clickToPlay and customControlsRequested
     * default to false.
     */
    private boolean startMuted = true;
    private boolean clickToPlay;
    private boolean customControlsRequested;

    /** Creates a {@link VideoOptions} instance. */
    public VideoOptions build() {
      // Copies the builder's current values, so later setter calls on the same builder do not
      // change instances already built.
      return new VideoOptions(startMuted, clickToPlay, customControlsRequested);
    }

    /** Sets whether custom controls are requested. */
    public Builder setCustomControlsRequested(boolean customControlsRequested) {
      this.customControlsRequested = customControlsRequested;
      return this;
    }

    /** Sets whether the video should be played only if the user taps it. */
    public Builder setClickToPlay(boolean clickToPlay) {
      this.clickToPlay = clickToPlay;
      return this;
    }

    /** Sets whether the ad should start muted. */
    public Builder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }
  }
}
