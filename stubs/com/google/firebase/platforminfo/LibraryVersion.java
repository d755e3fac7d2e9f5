// Stand-in for Firebase's platforminfo.LibraryVersion (com.google.firebase:firebase-common), which no registry
// here serves: a library name with its version. The repo's library/version/LibraryVersionValue extends it.
package com.google.firebase.platforminfo;

public abstract class LibraryVersion {
    protected LibraryVersion() {}

    public abstract String getLibraryName();

    public abstract String getVersion();

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return libraryName;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }
}
