/*
 * Thin wrappers over one shared Gson instance; each pair of methods does the same thing.
 */
package json;

import com.google.gson.Gson;

/** Gson based JSON helpers. */
public final class JsonUtils {
    /**
     * Gson instances are thread-safe, so every caller shares this one.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String bean2Json(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Throws Gson's JsonSyntaxException on malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
