/*
 * Shows a panel for rating a call with stars and tags, then sends the rating. bind inflates the
 * layout and wires a star bar and one checkable chip per tag. These write the user's choices into
 * selectedRating and selectedTagIds, and the commit button passes them to commit. commit shows a
 * loading dialog while ChatCallApi handles the request, closes it on error or success, and
 * finishes the host activity when the response reports no failure. The dialog and finish calls
 * only take effect when the host context is a UyaloActivity.
 */
package com.veldelia.app.ui.call.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.veldelia.app.R
import com.veldelia.app.base.BasePanel
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCallRating
import com.veldelia.app.databinding.UyaloLayoutPanelRatingBinding
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class RatingsPanel(context: Context) : BasePanel(context) {
    val hostContext = context
    /**
     * Stays 0 until the user moves the star bar; later it holds the truncated star value.
     */
    private var selectedRating = 0
    /**
     * A set, so checking a chip adds its id once, and the order sent follows HashSet iteration
     * rather than tap order.
     */
    private val selectedTagIds = HashSet<Int>()

    private fun commit(rating: ChatCallRating): Disposable {
        val tagIds = selectedTagIds.joinToString(",") { it.toString() }
        "call_id:${rating.call_id} snap_id:${rating.snap_id} userRating:$selectedRating tagIds:$tagIds"

        // Reads selectedRating and selectedTagIds when commit is clicked, so the request carries
        // the latest choices rather than values from bind time.
        return ChatCallApi.sendRateChatCallReq(rating.call_id, rating.snap_id, selectedRating, selectedTagIds.toList())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                override fun onStart() {
                    if(hostContext is UyaloActivity)hostContext.showLoadingDlg()
                    super.onStart()
                }
                override fun onError(e: Throwable) {
                    if(hostContext is UyaloActivity)hostContext.dismissLoadingDlg()
                    super.onError(e)
                }
                override fun onSuccess(resp: SocketRsp) {
                    if(hostContext is UyaloActivity)hostContext.dismissLoadingDlg()
                    // Finishes the host only when showCommonRspFailMsg returns false; otherwise
                    // the panel stays open so the user can try again.
                    if(!resp.showCommonRspFailMsg()){
                        finishHostActivity()
                    }
                }
            })
    }

    private fun finishHostActivity(){
        if(hostContext is UyaloActivity){
            hostContext.finish()
        }
    }

    fun bind(chatCallRating: ChatCallRating, onlyRating: Boolean) {
        val binding = UyaloLayoutPanelRatingBinding.inflate(LayoutInflater.from(hostContext))
        setContent(binding.root) { _, panel ->
            binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser) {
                    // The fromUser check ignores changes made in code, so only touches change the
                    // stored rating. A fractional value such as 3.5 stores 3 but matches none of
                    // the branches below, so the description text is left as it was.
                    selectedRating = rating.toInt()
                    if(rating == 1f){
                        binding.ratingDesc.setText(R.string.uyalo_string_rating_star_1)
                    }else if(rating == 2f){
                        binding.ratingDesc.setText(R.string.uyalo_string_rating_star_2)
                    }else if(rating == 3f){
                        binding.ratingDesc.setText(R.string.uyalo_string_rating_star_3)
                    }else if(rating == 4f){
                        binding.ratingDesc.setText(R.string.uyalo_string_rating_star_4)
                    }else if(rating == 5f){
                        binding.ratingDesc.setText(R.string.uyalo_string_rating_star_5)
                    }
                }
            }

            // Adds each tag to tagLayout as a chip, in list order.
            chatCallRating.tags.map { tag ->
                val chip = Chip(hostContext).apply {
                    val stateList = ContextCompat.getColorStateList(this.context, R.color.uyalo_color_selector_text_rating)
                    setTextColor(stateList)
                    setChipBackgroundColorResource(R.color.uyalo_color_selector_tag_rating)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER
                    textAlignment = Chip.TEXT_ALIGNMENT_CENTER
                    isCheckable = true
                    isCloseIconVisible = false
                    isChipIconVisible = false
                    isCheckedIconVisible = false
                    text = tag.tag
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            selectedTagIds.add(tag.id.toInt())
                        } else {
                            // Unchecking removes the same id, so the set always matches the chips
                            // that are checked.
                            selectedTagIds.remove(tag.id.toInt())
                        }
                    }
                }
                binding.tagLayout.addView(chip)
            }

            // Dismissing also runs the setOnDismiss handler below, so when onlyRating is true,
            // cancel finishes the host activity too.
            binding.cancel.setOnClickListener { panel.dismiss() }
            binding.commit.setOnClickListener {
                // commit only runs for a UyaloActivity host, so the subscription is tied to the
                // activity; other hosts submit nothing.
                if(hostContext is UyaloActivity)hostContext.addDisposableObserve(commit(chatCallRating))
            }
        }
        // With onlyRating, any dismissal of the panel closes the host activity, whether or not a
        // rating was sent.
        setOnDismiss {
            if (onlyRating) {
                finishHostActivity( )
            }
        }
    }
}
