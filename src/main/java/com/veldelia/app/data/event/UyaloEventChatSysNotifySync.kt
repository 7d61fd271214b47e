/*
 * Empty class with no members, so its type is its only content.
 */
package com.veldelia.app.data.event

class UyaloEventChatSysNotifySync {
}
