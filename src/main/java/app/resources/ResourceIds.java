/*
 * Two int values set once at class initialization, not compile-time constants.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131361794;
        secondId = 2131361807;
    }
}
