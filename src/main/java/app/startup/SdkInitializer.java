/*
 * Static entry point that hands the application context to one shared SdkInitializerImpl.
 */
package app.startup;

import android.content.Context;

public final class SdkInitializer {
    private static SdkInitializerImpl initializer = new SdkInitializerImpl();

    public static void init(Context context) {
        // Passes the application context instead of the caller's context, so an activity is not
        // held by the components.
        initializer.init(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return initializer.isInitialized();
    }
}
