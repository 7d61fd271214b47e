/*
 * Has no fields, and creating an instance needs no arguments.
 */
package com.veldelia.app.data.event

/**
 * 关闭 CallActivity
 */
class UyaloEventFinishCall {
    constructor() {
    }
}
