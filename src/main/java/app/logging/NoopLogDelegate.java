/*
 * Logger delegate whose write and flush do nothing and whose isEnabled is always false.
 */
package app.logging;

public class NoopLogDelegate implements Logger.LogDelegate {
    @Override
    public void write(String message) {
        //  do nothing
    }

    @Override
    public void flush() {
        //  do nothing
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
