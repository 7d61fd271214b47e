/*
 * Static logging facade: write, flush and isEnabled all forward to one shared delegate created on
 * first use. The only delegate the shown code ever creates is NoopLogDelegate, so messages are
 * dropped and isEnabled reports false.
 */
package app.logging;

public class Logger {
    public static final LoggerMarker marker = new DefaultMarker();
    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built delegate.
     */
    private static volatile LogDelegate delegate = null;

    private Logger() {
        // do nothing
    }

    public static void write(String message) {
        getDelegate().write(message);
    }

    public static void flush() {
        getDelegate().flush();
    }

    // Lazily creates the delegate with double-checked locking.
    private static LogDelegate getDelegate() {
        if (delegate == null) {
            synchronized (Logger.class) {
                // Rechecked under the lock because two threads can both pass the first check;
                // without it a second delegate could replace the first.
                if (delegate == null) {
                    delegate = new NoopLogDelegate();
                }
            }
        }
        return delegate;
    }

    public static boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    public interface LoggerMarker {
    }

    private final static class DefaultMarker implements LoggerMarker {
    }

    public interface LogDelegate {
        void write(String message);

        void flush();

        boolean isEnabled();
    }
}
