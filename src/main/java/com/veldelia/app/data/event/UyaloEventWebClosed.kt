/*
 * Stateless, with no fields and an empty constructor body.
 */
package com.veldelia.app.data.event

class UyaloEventWebClosed {
    constructor() {
    }
}
