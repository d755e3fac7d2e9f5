/*
 * Unchecked exception that carries a message and no cause.
 */
package app.ads;

public final class ConfigException extends RuntimeException {
   public ConfigException(String message) {
      super(message);
   }
}
