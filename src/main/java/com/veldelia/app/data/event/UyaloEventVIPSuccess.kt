/*
 * Fieldless class whose empty constructor performs no work.
 */
package com.veldelia.app.data.event

/**
 * VIP 成功变化
 */
class UyaloEventVIPSuccess {
    constructor() {
    }
}
