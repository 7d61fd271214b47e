/*
 * The sole constructor sets the lateinit region, so reading it never throws.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.RegionVO

/**
 * 修改Region
 */
class UyaloEventRegionUpdate {
    lateinit var region: RegionVO

    constructor(region: RegionVO) {
        this.region = region
    }
}
