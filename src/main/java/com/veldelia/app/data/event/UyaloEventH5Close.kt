package com.veldelia.app.data.event

/**
 * An H5 page closed itself; parsed from the page's JSON.
 */
class UyaloEventH5Close {
    var code: Int = 0
}
