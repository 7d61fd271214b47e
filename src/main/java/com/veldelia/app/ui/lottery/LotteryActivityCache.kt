/*
 * Keeps the one current operational activity as JSON in AppPreferences and decides whether it
 * should still be shown. requestActivities fetches the activity list on the io scheduler and
 * handles the result on the main thread. It stores the first entry, or clears the stored data, and
 * posts UyaloEventLotteryActivityChange. getPendingActivity reads that JSON back and filters it.
 * The disposable field tracks the one request in flight, and lastRequestTime, set when a request
 * ends, throttles calls that pass checkTime.
 */
package com.veldelia.app.ui.lottery

import android.text.TextUtils
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.data.OperationalActivityVo
import com.veldelia.app.data.event.UyaloEventLotteryActivityChange
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import json.JsonUtils
import observer.ResponseObserver

class LotteryActivityCache private constructor() {

    private var disposable: Disposable? = null
    //上次请求时间
    private var lastRequestTime: Long = 0
    //创建时间戳
    private var createdTime: Long = System.currentTimeMillis()

    /**
     * 获取当前活动
     */
    fun getPendingActivity(): OperationalActivityVo? {
        // An empty stored string, which a response with no activities writes, gives null without
        // parsing.
        val json = AppPreferences.getOperationalActivity()
        val bean = if (!TextUtils.isEmpty(json)) JsonUtils.fromJson(
            json,
            OperationalActivityVo::class.java
        ) else null
        bean?.let {
            if (it.isLottery) {
                val lotteryVo = it.lottery
                if (lotteryVo != null && lotteryVo.id > 0L) {
                    //未点亮但还没过期
                    if (!lotteryVo.participated && lotteryVo.remainDisplayTime > 0L) {
                        return it
                    }
                    if (lotteryVo.participated && lotteryVo.draw_number_remain > 0) {
                        return it
                    }
                }
            }
            // A first-charge activity is returned whatever its lottery fields hold.
            if (it.isFirstCharge) {
                return it
            }
        }
        return null
    }

    /**
     * 这个网络请求里面同时处理了活动更新和过期逻辑
     */
    fun requestActivities(checkTime: Boolean) {
        // Skips the call while an earlier subscription is still live; onEnd nulls the field so the
        // next call can pass.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                return
            }
        }
        // The interval is counted from the end of the last request. With 10000 ms, a call made
        // 4000 ms later returns early; checkTime=false skips this check.
        if (checkTime && System.currentTimeMillis() - lastRequestTime < minRequestInterval) {
            return
        }
        disposable = UyaloApplication.getApp().chatApi2.operationalActivities
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ResponseObserver<CommonRsp<Map<String, List<OperationalActivityVo>>>>() {
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess(rsp: CommonRsp<Map<String, List<OperationalActivityVo>>>) {
                    if (rsp.code == 0) {
                        //无论是否有活动，都发消息刷新浮框
                        var hasActivity = false
                        // Only the "activities" key is read, and only its first element is stored.
                        val list = rsp.getData().get("activities")
                        if (!list.isNullOrEmpty()) {

                            //先写死一个
                            val first = list[0]
                            AppPreferences.setOperationalActivity(JsonUtils.toJson(first))
                            hasActivity = true
                            // Sets the deadline to now plus 86,400,000 ms (24 hours), but only
                            // when none is set, so later refreshes keep the first deadline.
                            if (AppPreferences.getFirstChargeFloatEndTime() <= 0 ) {
                                AppPreferences.setFirstChargeFloatEndTime(System.currentTimeMillis() + (1000 * 60 * 60 * 24))
                            }
                        }
                        // With no activity, both the stored JSON and the deadline are reset to
                        // their empty values.
                        if (!hasActivity) {
                            AppPreferences.setOperationalActivity("")
                            AppPreferences.setFirstChargeFloatEndTime(0)
                        }
                        // Posted on every code 0 response, even one with no activity, so listeners
                        // refresh either way.
                        UyaloApplication.getEventBus().post(UyaloEventLotteryActivityChange())
                    }
                }

                override fun onFailure(msg: String) {
                }

                override fun onEnd() {
                    super.onEnd()
                    disposable?.dispose()
                    disposable = null
                    lastRequestTime = System.currentTimeMillis()
                }
            })
    }

    companion object {

        /**
         * In milliseconds.
         */
        private var minRequestInterval = 10 * 1000
        private var instance: LotteryActivityCache? = null
            /**
             * The getter creates the cache on first access, so it never returns null and
             * getInstance's !! holds.
             */
            @JvmName("instanceOrCreate") get() {
                if (field == null) {
                    field = LotteryActivityCache()
                }
                return field
            }

        @Synchronized
        fun getInstance(): LotteryActivityCache {
            return instance!!
        }
    }
}
