/*
 * Shows the user's bill records for one month in a paged list with pull-to-refresh and load-more.
 * Every request goes through loadWalletBill, which reads two shared fields. The month field
 * filters by month. The maxId field holds the cursor: 0 means a fresh first page that replaces the
 * list, and any other value means the next page is appended. Refresh, a month picked in the picker
 * and onCreate set these fields before calling it. Load-more reuses the cursor that the previous
 * response left behind.
 */
package com.veldelia.app.ui.profile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsBillParams
import com.veldelia.app.data.TransType
import com.veldelia.app.data.UserAccountTrans
import com.veldelia.app.databinding.UyaloLayoutActivityTransactionsBinding
import com.veldelia.app.ui.profile.adapter.EarningsAdapter
import com.veldelia.http.rsp.CommonRsp
import com.bigkoo.pickerview.builder.TimePickerBuilder
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class TransactionsActivity : UyaloActivity() {
    companion object {
        /**
         * Opens this screen; a null context returns without navigating.
         */
        fun start(context: Context?) {
            if (context == null) return
            val intent = Intent(context, TransactionsActivity::class.java)
            context?.startActivity(intent)
        }

    }

    /**
     * Paging cursor: the id of the last record received, 0 before the first page of a month. If a
     * page ends with id 987, the next load-more sends 987 as the cursor argument.
     */
    private var maxId: Long = 0
    private var selectTranTypeId: Long = 0
    /**
     * Month filter in yyyy-MM form, set in onCreate and by the picker; also used to recognise
     * stale responses.
     */
    private var month: String = ""
    /**
     * Page size sent with every request.
     */
    private var count: Int = 50
    private lateinit var binding: UyaloLayoutActivityTransactionsBinding
    private lateinit var earningsAdapter: EarningsAdapter

    private fun loadWalletBill() {
        // 请求发起时的 maxId，用于区分刷新与加载更多
        val maxId = maxId
        // Snapshots the month and the cursor as they were when the request started, so the
        // callbacks can still see them after the fields change.
        val month = month
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getBillRecords(
                1,
                selectTranTypeId,
                month,
                this.maxId,
                count
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object :
                    ResponseObserver<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>>() {
                    override fun onResult(rsp: CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>?) {
                        // Drops failed responses and any response whose month no longer matches
                        // the screen. An example is a slow page for a previous month that arrives
                        // after the user has picked another one.
                        if (rsp != null && rsp.code == 0 && month == this@TransactionsActivity.month) {
                            // A cursor of 0 at request time means this was a first page, so the
                            // list is replaced instead of extended.
                            if (maxId == 0L) {
                                earningsAdapter.setRefreshData(rsp.data.records)
                            } else {
                                earningsAdapter.appendData(rsp.data.records)
                            }

                            // An empty page leaves the cursor unchanged, so a later load-more
                            // repeats the same cursor.
                            if (rsp.data.records.size > 0) {
                                this@TransactionsActivity.maxId = rsp.data.records.last().id
                            }
                        }
                    }

                    // Checks the snapshot maxId rather than the field, so it closes whichever
                    // indicator, refresh or load-more, started this request.
                    override fun onEnd() {
                        super.onEnd()
                        if (maxId == 0L) {
                            binding.refreshLayout.finishRefresh()

                            // With no records after a first-page load, load-more is disabled and
                            // the empty placeholder is shown; otherwise both are restored.
                            if (this@TransactionsActivity.earningsAdapter.isEmpty) {
                                binding.refreshLayout.setEnableLoadMore(false)
                                showCommonEmptyView(
                                    R.id.empty_container,
                                    R.drawable.uyalo_drawable_ic_empty_common,
                                    getString(R.string.uyalo_string_no_data)
                                )
                            } else {
                                binding.refreshLayout.setEnableLoadMore(true)
                                removeCommonEmptyView()
                            }
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                })
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker() {

        // 时间选择器
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance()

        // Preselects the picker on the month currently shown; with no parsed date it keeps the
        // current time.
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val date = sdf.parse(month)
        if (date != null) {
            selectedCalendar.time = date
        }

        // 月份从0开始：Calendar.MONTH 0 表示1月
        startCalendar.set(2010, 0, 1) // 开始年份

        // The callback formats the chosen date back to yyyy-MM, shows it on the button and reloads
        // the list for that month.
        val pvTime = TimePickerBuilder(
            this
        ) { date: Date, v: View? ->//选中事件回调
            val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            month = sdf.format(date)
            binding.btnMonth.text = month
            // Resetting the cursor makes loadWalletBill treat this as a refresh that replaces the
            // list.
            this.maxId = 0
            loadWalletBill()
        }
            .setCancelText(getString(R.string.uyalo_string_cancel))//取消按钮文字
            .setSubmitText(getString(R.string.uyalo_string_confirm))//确认按钮文字
            .setTitleSize(16)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(0xFF8266F4.toInt())
            .setContentTextSize(20)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.WHITE)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2F)
            .setTextColorCenter(Color.BLACK)
            .setTextColorOut(0xFF999999.toInt())
            .setDate(selectedCalendar) // 当前选中的日期
            .setRangDate(startCalendar, endCalendar) // 可选范围：2010年1月至今
            .setLabel("", "", "", "", "", "") // 设置空字符串以隐藏单位提示   hide label
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )// 到月 false不显示
            .build()
        pvTime.show()
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        earningsAdapter = EarningsAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = earningsAdapter

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 17dp gap above every item, the first one included.
                outRect.top = dp2px(17F)
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            // Resets the cursor so the reloaded first page replaces the current list.
            maxId = 0
            loadWalletBill()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Keeps maxId, so the request continues from the last record already loaded.
            loadWalletBill()
        }

        binding.transBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutMonth.setOnClickListener {
            showDatePicker()
        }

        // 获取当前日期
        val currentDate = Date()

        // 格式化为年月格式
        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        // The initial filter is the current month, and the first load runs with maxId still 0.
        month = simpleDateFormat.format(currentDate)
        binding.btnMonth.text = month

        loadWalletBill()
    }
}
