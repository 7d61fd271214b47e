/*
 * Turns a Location into JSON text and back with one shared Gson instance. greenDAO calls
 * convertToDatabaseValue on write and convertToEntityProperty on read, and null passes through
 * unchanged in both directions.
 */
package com.veldelia.app.data;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores Snap.location as a JSON object in the LOCATION column.
 */
public class SnapLocationConverter implements PropertyConverter<Location, String> {

    private static final Gson GSON = new Gson();

    @Override
    public Location convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, Location.class);
    }

    @Override
    public String convertToDatabaseValue(Location entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty);
    }
}
