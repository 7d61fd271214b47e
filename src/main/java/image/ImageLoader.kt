/*
 * Turns URL strings into Fresco requests and feeds them to views. A SimpleDraweeView gets a drawee
 * controller, and any other ImageView gets a decoded bitmap copy on the UI thread. Most load
 * variants end in load and differ only in the size they pass. The URL builders add an
 * image-processing query to http and https URLs and leave local paths and other schemes unchanged.
 */
package image

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File

/**
 * Loads images (remote URLs, local paths, drawables) into Fresco views or plain ImageViews,
 * resized to the given size, and builds the sized / thumbnail / blurred URLs of the image CDN.
 */
object ImageLoader {

    /**
     * Null or empty gives no Uri, a leading slash is treated as a file path, and anything else is
     * parsed as it is, whatever its scheme.
     */
    private fun toUri(url: String?): Uri? = when {
        url.isNullOrEmpty() -> null
        url.startsWith("/") -> Uri.fromFile(File(url))
        else -> Uri.parse(url)
    }

    private fun isRemote(url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))

    private fun withParam(url: String?, op: String): String {
        if (url == null) return ""
        if (!isRemote(url)) return url
        return url + (if (url.contains("?")) "&" else "?") + op
    }

    @JvmStatic
    fun load(url: String?, view: ImageView?, width: Int, height: Int) {
        if (view == null) return
        val uri = toUri(url)
        // There is nothing to load, so the view is cleared and no earlier image stays on it.
        if (uri == null) {
            if (view is SimpleDraweeView) view.controller = null else view.setImageDrawable(null)
            return
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Fresco resizes while decoding only when both sides are positive; 0, 0, as display
        // passes, decodes at full size.
        if (width > 0 && height > 0) builder.resizeOptions = ResizeOptions(width, height)
        val request = builder.build()
        if (view is SimpleDraweeView) {
            // Passing the old controller lets Fresco reuse it instead of building a new one.
            view.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.controller)
                .build()
            return
        }
        // A plain ImageView has no Fresco holder, so the pipeline decodes the image and the
        // subscriber sets it, with callbacks run on the UI thread.
        Fresco.getImagePipeline().fetchDecodedImage(request, view).subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null && !bitmap.isRecycled) {
                    // The pipeline's bitmap is valid only during this callback, so the view gets a
                    // copy; a null config falls back to ARGB_8888.
                    view.setImageBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                }
            }

            // A failure leaves the view as it was.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    @JvmStatic
    fun loadImage(url: String?, view: ImageView?, width: Int, height: Int) = load(url, view, width, height)

    @JvmStatic
    fun loadUrl(url: String?, view: ImageView?, width: Int, height: Int) = load(url, view, width, height)

    @JvmStatic
    fun loadBlurred(url: String?, view: ImageView?, width: Int, height: Int) =
        load(blurUrl(url, width, height), view, width, height)

    @JvmStatic
    fun loadResource(resId: Int, view: ImageView?) {
        // A drawee view shows the resource as its placeholder, with the controller removed so no
        // earlier image covers it; a null view is ignored.
        if (view is SimpleDraweeView) {
            view.controller = null
            view.hierarchy.setPlaceholderImage(resId)
        } else {
            view?.setImageResource(resId)
        }
    }

    @JvmStatic
    fun display(url: String?, view: ImageView?) = load(url, view, 0, 0)

    @JvmStatic
    fun displayThumb(path: String?, width: Int, height: Int, view: ImageView?, listener: Any?) =
        load(path, view, width, height)

    /** The CDN URL of the image scaled to fill width x height. */
    @JvmStatic
    fun buildSizedUrl(url: String?, width: Int, height: Int): String =
        withParam(url, "imageView2/1/w/$width/h/$height")

    @JvmStatic
    fun getResizedUrl(url: String?, width: Int, height: Int): String = buildSizedUrl(url, width, height)

    /** The CDN URL of a small thumbnail (thumbWidth x thumbHeight) of the image. */
    @JvmStatic
    fun buildThumbUrl(url: String?, width: Int, height: Int, thumbWidth: Int, thumbHeight: Int): String =
        withParam(url, "imageView2/1/w/$thumbWidth/h/$thumbHeight")

    @JvmStatic
    fun getThumbnailUrl(url: String?, width: Int, height: Int, thumbWidth: Int, thumbHeight: Int): String =
        buildThumbUrl(url, width, height, thumbWidth, thumbHeight)

    @JvmStatic
    fun getThumbnailUrl(url: String?, width: Int, height: Int): String = buildSizedUrl(url, width, height)

    /** The CDN URL of the image scaled to width x height and blurred. */
    @JvmStatic
    fun blurUrl(url: String?, width: Int, height: Int): String =
        withParam(url, "imageMogr2/thumbnail/${width}x$height/blur/50x20")
}
