/*
 * Colour helpers on packed ARGB ints: brightness, alpha replacement and per-channel blending of
 * two colours.
 */
package app.util;

import android.graphics.Color;

import kotlin.math.MathKt;

public abstract class ColorUtilsKt {
   /**
    * Weights red, green and blue by 0.299, 0.587 and 0.114, which sum to 1, then divides by 255,
    * so white gives 1.0 and black 0.0; alpha is ignored.
    */
   public static final double luminance(int color) {
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      double lum;
      lum = 0.299 * (double)red + 0.587 * (double)green + 0.114 * (double)blue;
      return lum / (double)255;
   }

   private static final int blendChannel(int startColor, int endColor, float fraction) {
      return MathKt.roundToInt((float)startColor * (1.0F - fraction) + (float)endColor * fraction);
   }

   public static final int withZeroAlpha(int color) {
      return Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
   }

   public static final boolean isDark(int color) {
      // Luminance below 0.5 returns true.
      return luminance(color) < (double)0.5F;
   }

   /**
    * A fraction at or below 0, or NaN, returns baseColor unchanged, and one at or above 1 returns
    * color; otherwise each channel, alpha included, is interpolated and rounded, so red 0 to 255
    * at 0.5 gives 128.
    */
   public static final int blend(int baseColor, int color, float fraction) {
      if (!(fraction <= 0.0F)) {
         if (fraction >= 1.0F) {
            return color;
         }
         if (!Float.isNaN(fraction)) {
            int red = blendChannel(Color.red(baseColor), Color.red(color), fraction);
            int green = blendChannel(Color.green(baseColor), Color.green(color), fraction);
            int blue = blendChannel(Color.blue(baseColor), Color.blue(color), fraction);
            baseColor = Color.argb(blendChannel(Color.alpha(baseColor), Color.alpha(color), fraction), red, green, blue);
         }
      }
      return baseColor;
   }

   /**
    * Clamps to 0..255 and truncates in between, so 0.5 gives 127 rather than 128.
    */
   public static final int alphaFromFraction(float fraction) {
      float f = fraction;
      if (f >= 1.0F) {
         return 255;
      } else {
         return f <= 0.0F ? 0 : (int)(fraction * 255.0F);
      }
   }

   public static final int withAlpha(int color, float alpha) {
      return Color.argb(alphaFromFraction(alpha), Color.red(color), Color.green(color), Color.blue(color));
   }
}
