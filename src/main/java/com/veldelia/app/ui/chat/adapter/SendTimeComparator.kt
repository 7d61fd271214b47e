/*
 * Orders snaps by create_time ascending, the same key and order as CreateTimeComparator.
 */
package com.veldelia.app.ui.chat.adapter

import com.veldelia.app.data.Snap

class SendTimeComparator : Comparator<Snap> {
    override fun compare(o1: Snap, o2: Snap): Int {
        return compareValues(o1.create_time, o2.create_time)
    }
}
