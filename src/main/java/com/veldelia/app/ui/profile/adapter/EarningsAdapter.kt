/*
 * Lists account transactions. Each row shows its info text, an optional gift icon, a signed amount
 * and a timestamp, plus a duration as hh:mm:ss when one is present. setRefreshData replaces the
 * rows and appendData adds more after them, both feeding the one list the holders read by
 * position. A row click marks that row selected, redraws every row and passes the row's position
 * and transaction to the item click listener.
 */
package com.veldelia.app.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.data.UserAccountTrans
import com.veldelia.app.databinding.UyaloLayoutListItemAccountTransBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import image.ImageLoader

class EarningsAdapter(private val context: Context) : AvcRecylerAdapter() {

    private val accountTranArray: ArrayList<UserAccountTrans> = ArrayList()

    override fun getItemCount(): Int {
        return accountTranArray.size
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        return EarningsViewHolder(
            UyaloLayoutListItemAccountTransBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Null or empty input still clears the list and notifies, so the list shows no rows.
     */
    fun setRefreshData(datas: List<UserAccountTrans>?) {
        accountTranArray.clear()
        datas?.let {
            if (it.isNotEmpty()) {
                accountTranArray.addAll(datas)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Null or empty input changes nothing and skips the notify. Otherwise the rows are added after
     * the existing ones.
     */
    fun appendData(moreDatas: List<UserAccountTrans>?) {
        moreDatas?.let {
            if (it.isNotEmpty()) {
                accountTranArray.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    inner class EarningsViewHolder(private val binding: UyaloLayoutListItemAccountTransBinding) :
        AvcViewHolder(binding.root), View.OnClickListener {

        var mPos = 0
        lateinit var accountTrans: UserAccountTrans
        override fun bindData(i: Int) {
            mPos = i
            accountTrans = accountTranArray[i]
            binding.title.text = accountTrans.getInfo()
            val giftIcon: String? = accountTrans.getExtend().getGift_icon()
            // The icon is hidden for a null or empty URL, so a recycled row never keeps another
            // row's gift image.
            if (giftIcon.isNullOrEmpty()) {
                binding.giftIcon.visibility = View.GONE
            } else {
                binding.giftIcon.visibility = View.VISIBLE
                ImageLoader.loadImage(giftIcon, binding.giftIcon, dp2px(22f), dp2px(22f))
            }

            // Both branches use the same color, and only the sign prefix differs. A negative
            // amount keeps its own minus from %.2f, so -3.5 shows "-3.50". Zero and positive
            // amounts get "+ " added, so 12 becomes "+ 12.00". Formatting uses the default locale,
            // so the decimal separator can vary.
            if (accountTrans.getAmount() < 0) {
                binding.price.setTextColor(getColor(R.color.white))
                binding.price.text = String.format("%.2f", accountTrans.getAmount())
            } else {
                binding.price.setTextColor(getColor(R.color.white))
                binding.price.text = "+ " + String.format("%.2f", accountTrans.getAmount())
            }
            // Uses the device's default locale and time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val format = sdf.format(accountTrans.getCreate_time())
            binding.transTime.text = format
            // Zero or negative durations hide the field. With whole-number division, 3725 seconds
            // gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 3725 - 3600 - 120 = 5, shown as
            // 01:02:05. Hours are not capped at 24.
            if (accountTrans.getExtend().getDuration() > 0) {
                binding.videoTime.visibility = View.VISIBLE
                //Hour: 60 * 60
                val h = accountTrans.getExtend().getDuration() / 3600
                //Minute:60
                val m = (accountTrans.getExtend().getDuration() - h * 3600) / 60
                //Second:60(surplus)
                val s =
                    accountTrans.getExtend().getDuration() - h * 3600 - m * 60
                binding.videoTime.text = context.getString(R.string.uyalo_string_duration) + " " +
                        String.format("%02d", h) + ":" +
                        String.format("%02d", m) + ":" +
                        String.format("%02d", s)

            } else {
                binding.videoTime.visibility = View.GONE
            }
        }

        fun getBinding(): UyaloLayoutListItemAccountTransBinding {
            return binding
        }

        init {
            setOnClickListener(this)
        }

        /**
         * The full notify also redraws the previously selected row. The selection uses
         * adapterPosition, while the listener gets mPos from the last bind.
         */
        override fun onClick(v: View?) {
            setSelectedIndex(adapterPosition)
            this@EarningsAdapter.notifyDataSetChanged()
            onItemClickListener?.onItemClick(mPos, accountTrans)
        }
    }
}
