/*
 * Defines nothing but its type, so it carries no payload.
 */
package com.veldelia.app.data.event

class UyaloEventProfileUserInfoChanged
