/*
 * Abstract base with two constructors; the int constructor ignores its argument and delegates to
 * the no-argument one.
 */
package app.ads;

public abstract class BaseHolder {
   public BaseHolder() {}

   public BaseHolder(int i) {
      this();
   }
}
