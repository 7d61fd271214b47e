/*
 * Holds a single boxed Boolean constant, set to FALSE.
 */
package app.startup;

public final class Constants {
    public static final Boolean disabled = Boolean.FALSE;
}
