/*
 * Carries no data, so only the type itself distinguishes an instance.
 */
package com.veldelia.app.data.event

class UyaloEventBlockSync {
    constructor() {
    }
}
