// Stand-in for Firebase's Component (com.google.firebase:firebase-components), which no registry here serves:
// the description of one provided type, its dependencies and the factory that creates it. The repo's
// library/version classes build these; nothing here runs the factories.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component {
    private final Class providedInterface;
    private final List<Dependency> dependencies;
    private final ComponentFactory factory;
    private final boolean intoSet;

    private Component(Class providedInterface, List<Dependency> dependencies, ComponentFactory factory, boolean intoSet) {
        this.providedInterface = providedInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
        this.factory = factory;
        this.intoSet = intoSet;
    }

    public static Builder builder(Class providedInterface) {
        return new Builder(providedInterface, false);
    }

    /** A component that contributes the given value to the set of providedInterface. */
    public static Component intoSet(Object value, Class providedInterface) {
        return intoSetBuilder(providedInterface).factory(container -> value).build();
    }

    public static Builder intoSetBuilder(Class providedInterface) {
        return new Builder(providedInterface, true);
    }

    public static final class Builder {
        private final Class providedInterface;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory factory;

        private Builder(Class providedInterface, boolean intoSet) {
            this.providedInterface = providedInterface;
            this.intoSet = intoSet;
        }

        public Builder add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder factory(ComponentFactory factory) {
            this.factory = factory;
            return this;
        }

        /**
         * A missing factory is accepted here, unlike Firebase, whose build() throws
         * IllegalStateException.
         */
        public Component build() {
            return new Component(providedInterface, dependencies, factory, intoSet);
        }
    }
}
