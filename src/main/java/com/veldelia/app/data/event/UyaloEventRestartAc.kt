/*
 * Carries one Class reference, read-only and set once by the constructor.
 */
package com.veldelia.app.data.event

/**
 * 界面变化
 */
class UyaloEventRestartAc {

    /**
     * Activity 类名
     */
    val className: Class<*>

    constructor(className: Class<*>) {
        this.className = className
    }
}
