package com.veldelia.app.ui.call.view

import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.ChatCall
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
            // A placed call (opt 0): the view takes the call and waits callTimeout for an answer.
            if (opt == 0) {
                ChatCall.fromProtoObj(resp.getRsp(Club9Call.ChatCallRsp::class.java)?.takeIf { it.code == 0 }?.call)?.let {
                    UyaloApplication.eventBus.post(it)
                    view.startCallTimeOutTimer(false)
                }
            }
            callBack(0)
        }
    }

    override fun onFailure(msg: String?) {
        callBack(-1)
    }
}
