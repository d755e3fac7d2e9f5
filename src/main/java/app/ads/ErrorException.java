/*
 * Unchecked exception whose message joins the "r: " prefix with an integer.
 */
package app.ads;

public final class ErrorException extends RuntimeException {
   public ErrorException(int value) {
      super(MessageFormatter.appendInt("r: ", value));
   }
}
