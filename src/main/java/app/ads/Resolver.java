/*
 * Declares one method taking a boolean and a continuation and returning an untyped result.
 */
package app.ads;

public interface Resolver {
   Object resolve(boolean forRead, kotlin.coroutines.Continuation callback);
}
