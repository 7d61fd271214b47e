/*
 * Gson deserializer for User: it maps the JSON object onto a User with a separate Gson, then has
 * the User parse its own extend data. Any failure is printed and rethrown as JsonParseException.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.veldelia.app.data.User;

import java.lang.reflect.Type;

public class UserDeserializer implements JsonDeserializer<User> {

    /**
     * A separate Gson is used so parsing a User does not re-enter this registered deserializer and
     * recurse.
     */
    private final Gson gson = new Gson();

    @Override
    public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        User user;
        try {
            JsonObject userObject = json.getAsJsonObject();
            user = gson.fromJson(userObject, User.class);
            user.parseExtendData(user.getExtend());
        } catch (Exception e) {
            e.printStackTrace();
            // Also covers a non-object input such as JSON null, where getAsJsonObject throws.
            throw new JsonParseException(e);
        }

        return user;
    }
}
