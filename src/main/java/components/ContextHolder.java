/*
 * Keeps one process-wide Context in a singleton. init stores the given context's application
 * context, or the context itself when that is null. getContext returns null until init has run.
 */
package components;

import android.content.Context;

/** Holds the application context once the app starts. */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public Context getContext() {
        return context;
    }
}
