/*
 * A protobuf parse exception that takes no arguments and always carries the fixed
 * invalid-wire-type message.
 */
package app.ads;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
   public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
