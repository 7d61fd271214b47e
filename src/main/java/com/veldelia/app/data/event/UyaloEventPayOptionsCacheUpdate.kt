/*
 * Has no fields, so no option data travels with an instance.
 */
package com.veldelia.app.data.event

/**
 * 充值项配置变更
 */
class UyaloEventPayOptionsCacheUpdate {
    constructor() {
    }
}
