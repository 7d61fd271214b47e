/*
 * Shows an account balance and a paged list of revenue records for one month, filtered by
 * transaction type. onCreate sets up the collapsing app bar, the list, pull-to-refresh and
 * load-more, and the two pickers, then starts the account and records requests. Both requests run
 * on the IO scheduler and deliver results on the main thread. The records request uses maxId as a
 * paging cursor: 0 replaces the list, and any other value appends to it. Changing the month or the
 * type resets maxId to 0 and reloads, and the type picker only works once a records response has
 * filled transTypes.
 */
package com.veldelia.app.ui.profile

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.RspRecordsBillParams
import com.veldelia.app.data.TransType
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountResp
import com.veldelia.app.data.UserAccountTrans
import com.veldelia.app.databinding.UyaloLayoutActivityEarningsBinding
import com.veldelia.app.ui.profile.AppBarStateListener.OffsetState
import com.veldelia.app.ui.profile.adapter.EarningsAdapter
import com.veldelia.http.rsp.CommonRsp
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import toolbar.ToolbarHelper
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class UyaloEarningsActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityEarningsBinding
    private lateinit var earningsAdapter: EarningsAdapter

    /**
     * Paging cursor holding the id of the last record received; 0 asks for the first page and
     * makes onSuccess and onEnd treat the response as a refresh.
     */
    private var maxId = 0L
    /**
     * Transaction type filter sent with every records request; 0 is what the type picker's "all"
     * row maps to.
     */
    private var selectTranTypeId = 0L
    /**
     * Assigned only by a successful account response, so reading it before one arrives throws.
     */
    private lateinit var userAccount: UserAccount
    /**
     * Selected month as "yyyy-MM"; it is sent as the records filter and parsed back to preselect
     * the date picker.
     */
    private var month: String = ""
    /**
     * Page size requested per records call.
     */
    private var count = 50
    /**
     * Rows offered by the type picker; replaced only when a records response carries a non-null
     * list.
     */
    private var transTypes = listOf<TransType>()

    companion object {
        // Account id passed to both the account detail request and the revenue records request.
        private const val ACCOUNT_ID_INCOME = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityEarningsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarHelper.resetBgRes(this)
        ToolbarHelper.setContentToolbar(this, binding.earningsToolbar)

        // When fully expanded, the back icon and texts are white on a transparent toolbar; in
        // every other state they turn dark on a white toolbar, so the else branch matches the
        // collapsed look.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: OffsetState) {
                when (state) {
                    OffsetState.EXPANDED -> {
                        binding.earningsBack.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.WHITE)
                        binding.earningsWithdraw.setTextColor(Color.WHITE)
                        binding.earningsToolbar.background = null
                    }

                    OffsetState.COLLAPSED -> {
                        binding.earningsBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.BLACK)
                        binding.earningsWithdraw.setTextColor(Color.parseColor("#5A5ADA"))
                        binding.earningsToolbar.setBackgroundColor(Color.WHITE)
                    }

                    else -> {
                        binding.earningsBack.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                        binding.earningsTitle.setTextColor(Color.BLACK)
                        binding.earningsWithdraw.setTextColor(Color.parseColor("#5A5ADA"))
                        binding.earningsToolbar.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        })

        earningsAdapter = EarningsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = earningsAdapter
        // Adds dp2px(17f) above each item, including the first, because no position check is made.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dp2px(17f)
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        // A refresh resets the cursor so the records response replaces the list, and it reloads
        // the balance as well.
        binding.refreshLayout.setOnRefreshListener {
            maxId = 0
            loadWalletAccount()
            loadWalletRevenue()
        }

        // Load-more keeps maxId, so the request continues after the last record already shown.
        binding.refreshLayout.setOnLoadMoreListener {
            loadWalletRevenue()
        }

        binding.earningsBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutMonth.setOnClickListener {
            showDatePicker()
        }

        binding.layoutTransType.setOnClickListener {
            showTransTypePicker()
        }

        // Defaults the month filter to the current month.
        month = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date())
        binding.btnMonth.text = month

        loadWalletAccount()
        loadWalletRevenue()
    }

    private fun loadWalletAccount() {
        // The balance text changes only on code 0 with non-null data; any other response leaves
        // the previous value shown.
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .getAccountDetail(ACCOUNT_ID_INCOME)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : ResponseObserver<CommonRsp<UserAccountResp>>() {
                override fun onSuccess(rsp: CommonRsp<UserAccountResp>?) {
                    if (rsp?.code == 0 && rsp.data != null) {
                        userAccount = rsp.data.account
                        binding.earningsAmount.text = userAccount.formatAmount
                    }
                }
            }))
    }

    private fun loadWalletRevenue() {
        // maxId at request time; 0 means a refresh rather than a load-more
        val requestMaxId = maxId
        // The captured month lets onSuccess drop a response if the user picked another month while
        // the request was in flight.
        val requestMonth = month
        addDisposableObserve(UyaloApplication.getInstance().chatApi2
            .getRevenueRecords(ACCOUNT_ID_INCOME, selectTranTypeId, month, maxId, count)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(object :
                ResponseObserver<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>>() {
                override fun onSuccess(rsp: CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>?) {
                    // For example, with requestMaxId 0, a page of 50 records replaces the list; a
                    // later load-more, with maxId set to the 50th record's id, appends the next
                    // page.
                    if (rsp?.code == 0 && requestMonth == month) {
                        if (requestMaxId == 0L) {
                            earningsAdapter.setRefreshData(rsp.data.records)
                        } else {
                            earningsAdapter.appendData(rsp.data.records)
                        }

                        // An empty page leaves maxId unchanged, so the next load-more sends the
                        // same cursor again.
                        if (rsp.data.records.size > 0) {
                            maxId = rsp.data.records.last().id
                        }

                        if (rsp.data.trans_types != null) {
                            transTypes = rsp.data.trans_types
                        }
                    }
                }

                // Finishes the indicator that matches the request kind. After a refresh, an empty
                // adapter disables load-more and shows the shared empty view; otherwise load-more
                // is enabled and the empty view is removed.
                override fun onEnd() {
                    super.onEnd()
                    if (requestMaxId == 0L) {
                        binding.refreshLayout.finishRefresh()
                        if (earningsAdapter.isEmpty) {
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
            }))
    }

    private fun showDatePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        // Parses the stored month back to a date so the picker opens on it; if parsing returns
        // null, the picker opens on today.
        val date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)
        if (date != null) {
            selectedDate.time = date
        }

        // The earliest selectable date is January 2010 (month index 0). endDate stays at the
        // current time, so future months cannot be chosen.
        startDate.set(2010, 0, 1)

        // On confirm, stores and shows the chosen month, then reloads from the first page with the
        // current type filter.
        val pvTime = TimePickerBuilder(this) { date, _ ->
            month = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date)
            binding.btnMonth.text = month
            maxId = 0
            loadWalletRevenue()
        }
            .setCancelText(getString(R.string.uyalo_string_cancel))
            .setSubmitText(getString(R.string.uyalo_string_confirm))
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
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel(
                "",
                "",
                "",
                "",
                "",
                ""
            )
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()

        pvTime.show()
    }

    private fun showTransTypePicker() {
        // Nothing to offer until a records response has supplied the types.
        if (transTypes.isEmpty()) {
            return
        }

        // Picker rows are "all" at index 0 followed by transTypes, so the type at list index i
        // sits at row i + 1. For example, if selectTranTypeId matches transTypes[2], selectedIndex
        // becomes 3; with no match, row 0 is preselected.
        var selectedIndex = 0
        val options1Items: ArrayList<String> = arrayListOf()
        options1Items.add(getString(R.string.uyalo_string_all))
        for ((idx, item) in transTypes.withIndex()) {
            options1Items.add(item.type_desc)
            if (selectTranTypeId == item.id) {
                selectedIndex = idx + 1
            }
        }

        // Row 0 maps back to filter 0, and any other row n maps to transTypes[n - 1].id. The
        // button then shows that row's text, and the list reloads from the first page.
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            selectTranTypeId = if (options1 == 0 && transTypes.size > options1 - 1) {
                0
            } else {
                transTypes[options1 - 1].id
            }

            binding.btnTransType.text = options1Items[options1]
            maxId = 0
            loadWalletRevenue()
        }
            .setCancelText(getString(R.string.uyalo_string_cancel))
            .setSubmitText(getString(R.string.uyalo_string_confirm))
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
            .build<String>()

        // The rows are set before setSelectOptions, so the preselected index refers to this list.
        pvOptions.setPicker(options1Items)
        pvOptions.setSelectOptions(selectedIndex)
        pvOptions.show()
    }
}
