package com.veldelia.app.data;

/**
 * Common base of the entities stored through the greenDAO session (ChatBox, BuddyRequest,
 * ChatBoxAndUser).
 */
public abstract class DBDataModel {
}
