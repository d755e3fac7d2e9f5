package app.ads;

/**
 * Concatenates a string with an int's decimal form; "id" and 7 give "id7".
 */
public abstract class MessageFormatter {
   public static String appendInt(String text, int number) {
      return (new StringBuilder(text)).append(number).toString();
   }
}
