/*
 * A full-screen activity that plays one SVGA gift animation and then closes. startGiftPlayerAc
 * passes the source through the "animationUrl" extra. onCreate inflates the view and installs a
 * finish-on-end callback, then parses the source from the network if it has an http or https
 * scheme, or from assets otherwise. The activity finishes on a parse error, at the end of the
 * animation, or on a tap anywhere, with no exit transition.
 */
package com.veldelia.app.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAVideoEntity
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutActivityGiftPlayerBinding
import java.net.URL
import java.util.Locale

class UyaloGiftPlayerActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityGiftPlayerBinding
    /**
     * Uses the parser instance shared through shareParser instead of creating a new one per
     * activity.
     */
    private val parser = SVGAParser.shareParser()

    private fun playSVGAAnimation(animationUrl: String) {
        val callback = object : SVGAParser.ParseCompletion {
            override fun onError() {
                // on parse error
                finish()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Parsing can complete after the user has already tapped to close, in which case
                // nothing is played.
                if (!isFinishing) {
                    // on parse complete
                    // start play animation
                    binding.giftAnimation.setVideoItem(videoItem)
                    binding.giftAnimation.visibility = View.VISIBLE
                    // A single loop makes onFinished fire after one playthrough, which closes the
                    // activity.
                    binding.giftAnimation.setLoops(1)
                    binding.giftAnimation.startAnimation()
                }
            }
        }
        if (animationUrl.lowercase(Locale.getDefault()).startsWith("http://") ||
            animationUrl.lowercase(Locale.getDefault()).startsWith("https://")
        ) {
            // From network
            parser.decodeFromURL(URL(animationUrl), callback)
        } else {
            // From local
            parser.decodeFromAssets(animationUrl, callback)
        }
    }

    companion object {
        @JvmStatic
        fun startGiftPlayerAc(context: Context, animationUrl: String) {
            val intent = Intent(context, UyaloGiftPlayerActivity::class.java)
            intent.putExtra("animationUrl", animationUrl)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the window transition when the activity closes.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityGiftPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the last frame once playback stops instead of leaving it on screen.
        binding.giftAnimation.clearsAfterStop = true
        binding.giftAnimation.setCallback(object : SVGACallback {
            override fun onStep(i: Int, d: Double) {
            }

            override fun onRepeat() {
            }

            override fun onFinished() {
                finish()
            }
        })
        val animationUrl = intent.getStringExtra("animationUrl")
        // Without the extra nothing plays, and the activity stays open until it is tapped.
        if (animationUrl != null) {
            playSVGAAnimation(animationUrl)
        }
        binding.root.setOnClickListener {
            finish()
        }
    }
}
