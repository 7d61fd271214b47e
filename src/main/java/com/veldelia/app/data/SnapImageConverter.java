/*
 * Translates a list of ImageInfo to JSON text for a database column and back, using one shared
 * Gson instance. null maps to null in each direction.
 */
package com.veldelia.app.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores Snap.multi_images as a JSON array in the MULTI_IMAGES column.
 */
public class SnapImageConverter implements PropertyConverter<List<ImageInfo>, String> {

    private static final Gson GSON = new Gson();

    /**
     * The TypeToken keeps the element type that erasure removes; without it, fromJson would build
     * the list elements as generic maps instead of ImageInfo.
     */
    private static final Type TYPE = new TypeToken<List<ImageInfo>>() {
    }.getType();

    @Override
    public List<ImageInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<ImageInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty, TYPE);
    }
}
