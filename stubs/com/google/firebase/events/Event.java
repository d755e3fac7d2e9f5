// Stand-in for Firebase's Event (com.google.firebase:firebase-components), which no registry here serves: an
// event tagged with the type its subscribers register for.
package com.google.firebase.events;

public final class Event {
    private final Class type;

    public Event(Class type) {
        this.type = type;
    }

    public Class getType() {
        return type;
    }
}
