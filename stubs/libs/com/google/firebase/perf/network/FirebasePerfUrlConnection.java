// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (not served here),
// written for this project: only instrument(), which hands back the connection unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {}

    /** Returns the given URLConnection unchanged (the real one wraps it to time the request). */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
