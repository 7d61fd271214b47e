/*
 * An empty class whose only content is its own type.
 */
package com.veldelia.app.data.event

class UyaloEventNeedVip
