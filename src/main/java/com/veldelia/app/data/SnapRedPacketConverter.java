/*
 * Maps a RedPacket to JSON text with id, title and amount keys and back again, through one shared
 * Gson instance. A null packet is stored as a null column value, and a null column value reads
 * back as null.
 */
package com.veldelia.app.data;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores Snap.red_packet as a JSON object in the RED_PACKET column.
 */
public class SnapRedPacketConverter implements PropertyConverter<RedPacket, String> {

    private static final Gson GSON = new Gson();

    @Override
    public RedPacket convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, RedPacket.class);
    }

    @Override
    public String convertToDatabaseValue(RedPacket entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty);
    }
}
