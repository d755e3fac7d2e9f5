// Stand-in for Firebase's Dependency (com.google.firebase:firebase-components), which no registry here serves:
// one type a component needs, either as a single required instance or as the set of all contributions.
package com.google.firebase.components;

public final class Dependency {
    private final Class anInterface;
    private final boolean set;

    private Dependency(Class anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency required(Class anInterface) {
        return new Dependency(anInterface, false);
    }

    public static Dependency setOf(Class anInterface) {
        return new Dependency(anInterface, true);
    }
}
