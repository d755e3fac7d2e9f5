// Stand-in for Firebase's ComponentFactory (com.google.firebase:firebase-components), which no registry here
// serves: creates a component's instance from the container (the lambdas given to Component.Builder.factory).
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
