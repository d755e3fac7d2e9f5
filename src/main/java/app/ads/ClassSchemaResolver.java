/*
 * Lets callers check whether a class is supported, then resolve its ClassSchema.
 */
package app.ads;

public interface ClassSchemaResolver {
   boolean isSupported(Class clazz);

   ClassSchema resolve(Class clazz);
}
