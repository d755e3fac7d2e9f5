// Stand-in for Firebase's Preconditions (com.google.firebase:firebase-components), which no registry here
// serves: checkNotNull, used by the repo's app.concurrent.EventBus.
package com.google.firebase.components;

public final class Preconditions {
    private Preconditions() {}

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
