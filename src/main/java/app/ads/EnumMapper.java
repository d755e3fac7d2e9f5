package app.ads;

import ads_mobile_sdk.dv0;

public final class EnumMapper implements com.google.crypto.tink.shaded.protobuf.Internal.EnumLiteMap {
   @Override
   public final dv0 findValueByNumber(int number) {
      dv0 value = null;
      // Only 0 has a named constant. Every other number, negative ones included, maps to
      // UNRECOGNIZED, so this never returns null.
      switch(number) {
      case 0:
         value = dv0.TAG_UNKNOWN;
      }

      if(value == null) {
         value = dv0.UNRECOGNIZED;
      }

      return value;
   }
}
