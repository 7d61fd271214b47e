/*
 * Holds one nullable AdsData, passed in at construction and reassignable later.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.AdsData

class UyaloEventAdsChanged {
    var data: AdsData? = null

    constructor(data: AdsData?) {
        this.data = data
    }
}
