/*
 * When launched with a data URI, posts a UyaloEventWebClosed on the application's event bus and
 * then closes at once. Without a URI it only closes, so the screen never stays open.
 */
package com.veldelia.app.ui.profile

import android.os.Bundle
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.event.UyaloEventWebClosed
import com.veldelia.app.databinding.UyaloLayoutActivityEmptyBinding

class UyaloSchemeActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityEmptyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityEmptyBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        if(data != null){
            UyaloApplication.getEventBus().post(UyaloEventWebClosed())
        }
        finish()
    }
}
