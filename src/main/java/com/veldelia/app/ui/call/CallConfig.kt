package com.veldelia.app.ui.call

import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * Video settings of a call. The engine config picks render modes and the encoder size by index.
 */
object CallConfig {

    @JvmField
    val BEAUTY_OPTIONS = BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f)

    /** hidden, fit, adaptive */
    @JvmField
    val RENDER_MODES = intArrayOf(VideoCanvas.RENDER_MODE_HIDDEN, 2, 3)

    @JvmField
    val ENCODER_SIZES = arrayOf(
        VideoEncoderConfiguration.VideoDimensions(160, 120),
        VideoEncoderConfiguration.VideoDimensions(320, 180),
        VideoEncoderConfiguration.VideoDimensions(320, 240),
        VideoEncoderConfiguration.VideoDimensions(640, 360),
        VideoEncoderConfiguration.VideoDimensions(640, 480),
        VideoEncoderConfiguration.VideoDimensions(1280, 720)
    )
}
