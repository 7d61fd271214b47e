/*
 * Defines no properties, and its empty constructor takes no arguments.
 */
package com.veldelia.app.data.event

class UyaloEventRatePsh {
    constructor() {
    }
}
