/*
 * Matches onGetNewestHighestRoleType's callback type, returning the given type unchanged.
 */
package com.veldelia.app.ui.chat.adapter

internal object NewestRoleTypeProvider : (Long, Int) -> Int {
    override fun invoke(uid: Long, type: Int): Int = type
}
