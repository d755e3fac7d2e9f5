/*
 * Returns (key hash + oldHash) * newHash with int wraparound; for example, "a", 3, 2 gives 200.
 */
package app.ads;

public abstract class HashCombiner {
   public static int combineHash(String key, int oldHash, int newHash) {
      return (key.hashCode() + oldHash) * newHash;
   }
}
