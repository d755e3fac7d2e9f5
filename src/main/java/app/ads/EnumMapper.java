/*
 * Maps protobuf enum numbers to TagKind. Only 0 gives TAG_UNKNOWN, and every other number,
 * negatives included, gives UNRECOGNIZED.
 */
package app.ads;

import ads_mobile_sdk.TagKind;

public final class EnumMapper implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
   @Override
   public final TagKind findValueByNumber(int number) {
      TagKind value = null;
      switch(number) {
      case 0:
         value = TagKind.TAG_UNKNOWN;
      }

      if(value == null) {
         value = TagKind.UNRECOGNIZED;
      }

      return value;
   }
}
