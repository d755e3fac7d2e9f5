/*
 * Abstract AdRequestService base whose constructor hands BaseBinder a null argument.
 */
package app.ads;

public abstract class AbstractStub extends BaseBinder implements AdRequestService {
   public static final int defaultFlags = 0;

   protected AbstractStub() {
      super(null);
   }
}
