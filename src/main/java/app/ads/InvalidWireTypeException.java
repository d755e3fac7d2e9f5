package app.ads;

import ads_mobile_sdk.ff1;

public final class InvalidWireTypeException extends ff1 {
   /**
    * Thrown when a tag's wire type cannot be decoded.
    */
   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
