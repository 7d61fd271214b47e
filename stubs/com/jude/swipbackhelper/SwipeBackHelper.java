// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): keeps a swipe-back page per activity across onCreate, onPostCreate and onDestroy.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Stack;

/**
 * Pages sit in a static stack and are matched by activity identity; onPostCreate, onDestroy and
 * getCurrentPage throw unless onCreate ran first.
 */
public class SwipeBackHelper {
    private static final Stack<SwipeBackPage> mPageStack = new Stack<>();

    public static void onCreate(Activity activity) {
        if (findHelperByActivity(activity) == null) mPageStack.push(new SwipeBackPage(activity));
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        page.onPostCreate();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        mPageStack.remove(page);
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) throw new RuntimeException("You Should call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    private static SwipeBackPage findHelperByActivity(Activity activity) {
        for (SwipeBackPage page : mPageStack) {
            if (page.activity == activity) return page;
        }
        return null;
    }
}
