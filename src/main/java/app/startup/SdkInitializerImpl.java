/*
 * Initializes four context-based components once. init rejects a null context, then sets the flag
 * before setting up ContextHolder, ContextObserver, ContextUtils and ContextReceiver in that
 * order, so any later call does nothing.
 */
package app.startup;

import android.content.Context;

import components.ContextHolder;
import components.ContextObserver;
import components.ContextReceiver;
import util.Checks;
import util.ContextUtils;

public class SdkInitializerImpl {
    private boolean initialized;

    private void checkContext(Context context) {
        // Runs before the flag check, so a null context throws even after a successful init.
        Checks.checkNotNull(context, "Application Context cannot be null");
    }

    void init(Context context) {
        checkContext(context);
        if (!isInitialized()) {
            setInitialized(true);
            ContextHolder.getInstance().init(context);
            ContextObserver.getInstance().init(context);
            ContextUtils.init(context);
            ContextReceiver.getInstance().init(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }
}
