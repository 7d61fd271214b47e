/*
 * Returns the value unchanged so the check can be used inline. A null value throws
 * NullPointerException carrying the given message.
 */
package util;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
