package helper;

import java.lang.reflect.Field;

/** Sets a field of an object, declared in its class or any superclass. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static boolean setFieldValue(Object target, String fieldName, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
