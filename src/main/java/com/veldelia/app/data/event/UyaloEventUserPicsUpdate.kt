/*
 * Holds no data, and constructing one takes no arguments and sets nothing.
 */
package com.veldelia.app.data.event

/**
 * 用户图片更新
 */
class UyaloEventUserPicsUpdate {
    constructor() {
    }
}
