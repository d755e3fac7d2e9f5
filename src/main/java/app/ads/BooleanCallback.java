/*
 * Single-method callback that receives a boolean through onChanged.
 */
package app.ads;

public interface BooleanCallback {
   void onChanged(boolean value);
}
