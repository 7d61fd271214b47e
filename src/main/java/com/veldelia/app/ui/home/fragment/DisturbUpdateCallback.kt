/*
 * Handles the reply to a do-not-disturb update. A code 0 reply with data stores the requested
 * state on the current user and redraws the profile, and the fragment's loading dialog is
 * dismissed when the request ends.
 */
package com.veldelia.app.ui.home.fragment

import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.DisturbResp
import com.veldelia.http.rsp.CommonRsp
import observer.ResponseObserver

class DisturbUpdateCallback(val disturbState: Int, val fragment: ProfileFragment) :
    ResponseObserver<CommonRsp<DisturbResp>>() {
    override fun onSuccess(resp: CommonRsp<DisturbResp>) {
        if (resp.code == 0 && resp.data != null) {
            UyaloApplication.getInstance().currentUser.setNoDisturb(disturbState)
            fragment.updateUser()
        }
    }

    override fun onFailure(msg: String) {
    }

    override fun onEnd() {
        super.onEnd()
        fragment.dismissLoadingDlg()
    }
}
