package com.veldelia.app.ui.call.view

import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp

/**
 * Answer to a call request of [opt]. The callback gets 0 on success, the server's code on a
 * refusal (whose message is shown) and -1 when no answer came.
 */
class ChatCallObserver(
    private val opt: Int,
    private val view: PhoneCallView,
    private val callBack: (Int) -> Unit,
) : SocketCommonObserver<SocketRsp>() {

    override fun onSuccess(resp: SocketRsp) {
        if (resp.showCommonRspFailMsg()) {
            callBack(resp.commonRsp?.code ?: -1)
        } else {
            callBack(0)
        }
    }

    override fun onFailure(msg: String?) {
        callBack(-1)
    }
}
