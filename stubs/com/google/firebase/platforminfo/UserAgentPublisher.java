// Stand-in for Firebase's platforminfo.UserAgentPublisher (com.google.firebase:firebase-common), which no
// registry here serves: publishes the libraries' "name/version" string.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String getUserAgent();
}
