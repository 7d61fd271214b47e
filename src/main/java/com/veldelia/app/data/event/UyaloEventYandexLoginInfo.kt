package com.veldelia.app.data.event

/**
 * ack defaults to 0, which equals YANDEX_LOGIN_SUCCESS, so an unset event reads as success.
 */
class UyaloEventYandexLoginInfo(

    // 0 登录成功
    // 1 登录错误
    // 2 登录失败，用户拒绝授权
    var ack: Int = 0, //返回码
    //授权令牌
    var access_token: String = "",
    //拒绝授访问回调
    var access_denied: String = "",

    var error: String = ""
) {

    companion object {
        //用户拒绝授权
        const val YANDEX_LOGIN_DENIED = 2
        //登录错误
        const val YANDEX_LOGIN_ERROR = 1
        //登录成功
        const val YANDEX_LOGIN_SUCCESS = 0
    }
}
