package util;

import java.lang.reflect.Field;

/** Reads a static field of a class by name. */
public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static Object getStaticFieldValue(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
