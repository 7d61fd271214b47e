/*
 * No properties, and the explicit no-argument constructor does nothing.
 */
package com.veldelia.app.data.event

class UyaloEventLotteryActivityChange {
    constructor() {
    }
}
