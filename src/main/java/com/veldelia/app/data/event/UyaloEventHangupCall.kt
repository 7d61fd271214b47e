/*
 * Stateless: the empty constructor sets nothing and no properties exist.
 */
package com.veldelia.app.data.event

class UyaloEventHangupCall{
    constructor() {
    }
}
