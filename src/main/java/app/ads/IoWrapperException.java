/*
 * Unchecked exception that wraps an IOException as its cause, with or without an extra message.
 */
package app.ads;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
   public IoWrapperException(IOException cause) {
      super(cause);
   }

   public IoWrapperException(String message, IOException cause) {
      super(message, cause);
   }
}
