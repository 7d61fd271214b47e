/*
 * Fieldless marker whose empty constructor leaves nothing to read from an instance.
 */
package com.veldelia.app.data.event

/**
 * 充值成功
 */
class UyaloEventPaySuccess {
    constructor() {
    }
}
