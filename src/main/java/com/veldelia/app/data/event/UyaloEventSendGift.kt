/*
 * Its one constructor always sets the lateinit gift before any read.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.Gift

/**
 * 送礼物
 */
class UyaloEventSendGift {
    lateinit var gift: Gift
    constructor(gift: Gift) {
        this.gift = gift
    }
}
