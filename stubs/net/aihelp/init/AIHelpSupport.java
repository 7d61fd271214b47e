// Stand-in for AIHelp (net.aihelp.init): init, user info and showConversation take their configs;
// the support service and its screens are not rebuilt, so nothing opens.
package net.aihelp.init;

import android.content.Context;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;

public class AIHelpSupport {
    private static Context context;
    private static String appKey;
    private static String domain;
    private static String appId;
    private static String language;
    private static UserConfig userConfig;
    private static ConversationConfig conversationConfig;

    public static void init(Context ctx, String key, String domainName, String id) {
        init(ctx, key, domainName, id, null);
    }

    public static void init(Context ctx, String key, String domainName, String id, String lang) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
        domain = domainName;
        appId = id;
        language = lang;
    }

    public static void updateUserInfo(UserConfig config) {
        userConfig = config;
    }

    public static void showConversation(ConversationConfig config) {
        conversationConfig = config;
    }
}
