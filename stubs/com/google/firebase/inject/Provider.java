// Stand-in for Firebase's inject.Provider (com.google.firebase:firebase-components), which no registry here
// serves: supplies a value on demand (the repo's app.concurrent.LazyProvider and LazySet implement it).
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
