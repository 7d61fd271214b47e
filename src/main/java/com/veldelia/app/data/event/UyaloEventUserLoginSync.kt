/*
 * The only constructor sets the lateinit resp, a CommonRsp of CommonLoginData, so reading it
 * cannot throw.
 */
package com.veldelia.app.data.event

import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.rsp.CommonRsp

class UyaloEventUserLoginSync {

    lateinit var resp: CommonRsp<CommonLoginData>
    constructor(resp: CommonRsp<CommonLoginData>) {
        this.resp = resp
    }
}
