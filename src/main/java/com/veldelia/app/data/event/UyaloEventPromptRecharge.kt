/*
 * Carries one read-only Int, fromType, fixed when the instance is built.
 */
package com.veldelia.app.data.event

/**
 * 充值提醒
 */
class UyaloEventPromptRecharge {
    val fromType: Int

    constructor(fromType: Int) {
        this.fromType = fromType
    }
}
