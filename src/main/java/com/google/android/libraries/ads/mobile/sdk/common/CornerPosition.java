/*
 * Names the four corners, each with an int from 0 to 3 returned by getValue.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public enum CornerPosition {
  TOP_LEFT(0),
  TOP_RIGHT(1),
  BOTTOM_RIGHT(2),
  BOTTOM_LEFT(3);

  private final int value;

  CornerPosition(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
