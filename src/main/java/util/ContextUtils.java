package util;

import android.content.Context;

/** Keeps the application context for code that has no other way to reach it. */
public final class ContextUtils {
    private static Context context;

    private ContextUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
