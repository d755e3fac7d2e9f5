// Stand-in for Firebase's Publisher (com.google.firebase:firebase-components), which no registry here serves.
package com.google.firebase.events;

public interface Publisher {
    void publish(Event event);
}
