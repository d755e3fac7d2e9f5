/*
 * Attaches one exception to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method is looked up once, when the nested holder class is first used, and if no
 * match was found the call does nothing. Any failure, reflection exceptions included, is rethrown
 * unchanged. createPrinter hands out a new random generator on each call.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public abstract class ThrowableSupport {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The first read of this field triggers the SuppressedMethods static initializer, so
            // the method search runs once per class loading.
            Method addSuppressedMethod = SuppressedMethods.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // An exception thrown by addSuppressed itself arrives wrapped in an
                // InvocationTargetException and is rethrown in that wrapper.
                addSuppressedMethod.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public kotlin.random.Random createPrinter() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Passes any throwable on unchanged, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class SuppressedMethods {
        public static final SuppressedMethods INSTANCE = new SuppressedMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns public methods, inherited ones included.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            Method addSuppressed = null;

            for (Method candidate : methods) {

                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only an addSuppressed whose single parameter type is Throwable.class is
                    // accepted.
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = candidate;
                        break;
                    }

                }
            }
            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;

            // Matched by name alone, taking the first hit in the order getMethods returns.
            for (Method candidate : methods) {

                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    getSuppressed = candidate;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
