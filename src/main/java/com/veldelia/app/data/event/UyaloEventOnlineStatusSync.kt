package com.veldelia.app.data.event

/**
 * 在线状态
 */
class UyaloEventOnlineStatusSync {

}
