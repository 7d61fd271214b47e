/*
 * Defines no fields, so an instance carries no payload beyond its type.
 */
package com.veldelia.app.data.event

class UyaloEventDiscoverAutoRefresh {
    constructor() {
    }
}
