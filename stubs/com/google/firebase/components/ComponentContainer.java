// Stand-in for Firebase's ComponentContainer (com.google.firebase:firebase-components), which no registry here
// serves: what a component factory reads its dependencies from.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class anInterface);

    Set setOf(Class anInterface);
}
