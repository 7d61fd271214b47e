/*
 * Keeps one process-wide Context in a singleton. init stores the application context of the given
 * context, or the context itself when that is null. getContext returns null before any init call.
 */
package components;

import android.content.Context;

/** Holds the application context once the app starts. */
public final class ContextObserver {
    private static final ContextObserver INSTANCE = new ContextObserver();
    private Context context;

    private ContextObserver() {
    }

    public static ContextObserver getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public Context getContext() {
        return context;
    }
}
