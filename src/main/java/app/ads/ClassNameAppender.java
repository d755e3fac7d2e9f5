/*
 * Appends a class's binary name and a delimiter, and returns the same builder.
 */
package app.ads;

public abstract class ClassNameAppender {
   public static StringBuilder appendClassName(Class cls, StringBuilder sb, char delimiter) {
      sb.append(cls.getName());
      sb.append(delimiter);
      return sb;
   }
}
