/*
 * Presents a rating prompt whose title and description are filled with a fixed app name. The close
 * button dismisses the dialog, and the caller receives the star value on submit.
 */
package com.veldelia.app.ui.home.view

import android.content.Context
import android.view.LayoutInflater
import com.veldelia.app.R
import com.veldelia.app.databinding.UyaloLayoutDialogRateBinding

class RatingDialog(
    activity: Context
) : com.veldelia.base.dlg.FcCommonDlg(activity) {
    private var cb: (Int) -> Unit = {}

    private val binding = UyaloLayoutDialogRateBinding.inflate(
        LayoutInflater.from(activity)
    )

    init {
        init()
    }

    private fun init() {
        setContentView(binding.root)
        binding.title.text =
            context.getString(R.string.uyalo_string_do_you_like, "Uyalo")
        binding.desc.text =
            context.getString(R.string.uyalo_string_rate_desc, "Uyalo")
        val dlg=this
        binding.closed.setOnClickListener { dlg.dismiss() }
    }

    fun setOnRatedListener(listener: (Float) -> Unit) {
        var dlg=this
        // The listener gets the rating bar's current float value at click time; this click does
        // not dismiss the dialog.
        binding.toBuy.setOnClickListener { listener.invoke(dlg.binding.ratingBar.rating) }
    }
}
