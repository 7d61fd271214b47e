/*
 * Shows a list of BulletMessage items as rounded text bubbles. Callers fill it through addOne or
 * setRefreshData, and both rewrite the private bulletList and rebind every row. onBindViewHolder
 * passes the position to BulletViewHolder.bindData, which builds an HTML string for fromHtml based
 * on the message's flags. A click updates the base adapter's selected index and then reports the
 * row to its item listener.
 */
package com.veldelia.app.ui.call.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldelia.app.R
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.data.BulletMessage
import com.veldelia.app.databinding.UyaloLayoutListItemBulletBinding
import com.veldelia.base.rcv.AvcRecylerAdapter
import com.veldelia.base.rcv.AvcViewHolder
import views.ViewUtils

class BulletAdapter(private val context: Context) : AvcRecylerAdapter() {
    /**
     * This is the only data source for getItemCount and bindData. Items are only appended or
     * replaced all at once.
     */
    private val bulletList = arrayListOf<BulletMessage>()
    /**
     * A null message is ignored. Otherwise it goes to the end and the whole list is rebound.
     */
    fun addOne(msg: BulletMessage?) {
        if (msg == null) {
            return
        }
        bulletList.add(msg)
        notifyDataSetChanged()
    }

    var type: Int = 0

    /**
     * Escapes HTML characters so user text is shown literally by fromHtml. A null value becomes
     * the text "null" through Kotlin's nullable toString.
     */
    private fun htmlText(value: String?): String = TextUtils.htmlEncode(value.toString())

    override fun getItemCount(): Int {
        return bulletList.size
    }

    /**
     * Copies the elements rather than keeping the caller's list. A null argument simply empties
     * the adapter.
     */
    fun setRefreshData(datas: List<BulletMessage>?) {
        bulletList.clear()
        if (datas != null) {
            bulletList.addAll(datas)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AvcViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvcViewHolder {
        val view = UyaloLayoutListItemBulletBinding.inflate(LayoutInflater.from(context), parent, false)
        return BulletViewHolder(view)
    }

    inner class BulletViewHolder(private val binding: UyaloLayoutListItemBulletBinding) : AvcViewHolder(binding.root), View.OnClickListener {
        lateinit var bullet: BulletMessage
        var mPos = 0
        init {
            setOnClickListener(this)
            binding.root.background = ViewUtils.createRoundedBackground(R.color.black_20p, this@BulletAdapter.dp2px(8f))
        }

        /**
         * The selected index comes from the live adapterPosition, but the listener receives mPos
         * and bullet, the values stored by the last bindData.
         */
        override fun onClick(v: View?) {
            this@BulletAdapter.setSelectedIndex(adapterPosition)
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(mPos, bullet)
        }


        override fun bindData(position: Int) {
            mPos = position
            bullet = bulletList[position]
            // Reset on every bind because holders are recycled and would otherwise keep an earlier
            // row's state.
            binding.userRole.visibility = View.GONE
            // Warning and isGongGao text go to fromHtml unescaped, so any markup in them is
            // rendered. Both stretch to full width.
            if (bullet.isWarning) {
                binding.bulletUserText.text = ClipboardUtil.fromHtml(ViewUtils.colorText(bullet.text_content, R.color.uyalo_color_FFFF4D))
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (bullet.isGongGao) {
                binding.bulletUserText.text = ClipboardUtil.fromHtml(bullet.text_content)
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // The width is set in every branch so a recycled full-width bubble shrinks back.
                // Here the escaped nick_name is shown in uyalo_color_A7D3E9, followed by a space
                // and the escaped text_content.
                binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                if (type == 1) {
                    if (bullet.member.level_num > 0) {
                        binding.bulletUserText.text = ClipboardUtil.fromHtml(ViewUtils.colorText(this@BulletAdapter.htmlText(bullet.member.nick_name), R.color.uyalo_color_A7D3E9) + " " + this@BulletAdapter.htmlText(bullet.text_content))
                    } else {
                        binding.bulletUserText.text = ClipboardUtil.fromHtml(ViewUtils.colorText(this@BulletAdapter.htmlText(bullet.member.nick_name), R.color.uyalo_color_A7D3E9) + " " + this@BulletAdapter.htmlText(bullet.text_content))
                    }
                } else {
                    if (bullet.member.level_num > 0) binding.bulletUserText.text = ClipboardUtil.fromHtml(ViewUtils.colorText(this@BulletAdapter.htmlText(bullet.member.nick_name), R.color.uyalo_color_A7D3E9) + " " + this@BulletAdapter.htmlText(bullet.text_content))
                    else binding.bulletUserText.text = ClipboardUtil.fromHtml(ViewUtils.colorText(this@BulletAdapter.htmlText(bullet.member.nick_name), R.color.uyalo_color_A7D3E9) + " " + this@BulletAdapter.htmlText(bullet.text_content))
                }
            }
        }
    }
}
