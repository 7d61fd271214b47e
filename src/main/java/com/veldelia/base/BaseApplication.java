package com.veldelia.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * The app's base Application: holds the single instance, the app-wide preferences and whether an
 * activity of the app is in the foreground.
 */
public class BaseApplication extends Application {
    private static BaseApplication appInstance;
    /** The application context, also read from Kotlin as BaseApplication.context. */
    public static Context context;
    private static int startedActivities;
    private static int resumedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityResumed(Activity activity) { resumedActivities++; }
            @Override public void onActivityPaused(Activity activity) { resumedActivities--; }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static BaseApplication getInstance() {
        return appInstance;
    }

    public static BaseApplication getAppInstance() {
        return appInstance;
    }

    public static Application getApp() {
        return appInstance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    /** An activity of the app is visible. */
    public static boolean isForeground() {
        return startedActivities > 0;
    }

    /** An activity of the app is in front and taking input. */
    public static boolean isAppActive() {
        return resumedActivities > 0;
    }

    public SharedPreferences getAppPrefs() {
        return getSharedPreferences("uyalo_app_prefs", Context.MODE_PRIVATE);
    }

    /** The font scale is kept at 1 whatever the system setting. */
    public boolean isFontScaleFixed() {
        return true;
    }
}
