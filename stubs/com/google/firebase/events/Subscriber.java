// Stand-in for Firebase's Subscriber (com.google.firebase:firebase-components), which no registry here serves.
package com.google.firebase.events;

import java.util.concurrent.Executor;

public interface Subscriber {
    void subscribe(Class type, Executor executor, EventHandler handler);
}
