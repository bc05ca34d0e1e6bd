/*
 * One int value set once at class initialization, not a compile-time constant.
 */
package app.resources;

public final class ResourceValues {
    public static final int primaryValue;

    static {
        primaryValue = 2131689472;
    }
}
