/*
 * Opens a screen that only inflates its layout binding and sets it as the content view;
 * startMatchFragmentAc launches it with a plain Intent.
 */
package com.veldelia.app.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutActivityMatchFragmentBinding

class UyaloMatchFragmentActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityMatchFragmentBinding

    companion object {
        /**
         * Lets Java code call startMatchFragmentAc on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun startMatchFragmentAc(context: Context) {
            val starter = Intent(context, UyaloMatchFragmentActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityMatchFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
