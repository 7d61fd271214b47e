/*
 * Holds a RegionVO that may be null and can be reassigned later.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.RegionVO

class UyaloEventRegionChanged {
    var vo: RegionVO? = null
    constructor(vo: RegionVO?) {
        this.vo = vo
    }
}
