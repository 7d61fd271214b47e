package com.veldelia.app.ui.chat.adapter

import com.veldelia.app.data.Snap

/**
 * Orders snaps by create_time descending, newest first; equal times compare as 0.
 */
class SendTimeReverseComparator : Comparator<Snap> {
    override fun compare(o1: Snap, o2: Snap): Int {
        return compareValues(o2.create_time, o1.create_time)
    }
}
