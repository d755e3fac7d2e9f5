// Stand-in for Firebase's EventHandler (com.google.firebase:firebase-components), which no registry here serves.
package com.google.firebase.events;

public interface EventHandler {
    void handle(Event event);
}
