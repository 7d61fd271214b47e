/*
 * Delegates both strings to SocketError.resolve and returns its result unchanged.
 */
package app.startup;

public final class ValueResolver {
    public static String resolve(String primary, String secondary) {
        return SocketError.resolve(primary, secondary);
    }
}
