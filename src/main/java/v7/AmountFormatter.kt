package v7

import android.app.Activity
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.veldelia.base.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import utils.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

/**
 * Amount texts (at most two decimals, no trailing zeros: 4.99, 10, 80), text and drawable
 * styling, and main-thread timers.
 */
class AmountFormatter {

    /** Shows the text for the given string resource. */
    fun showToast(@StringRes resId: Int) {
        ToastUtils.showToast(resId)
    }

    fun applyTitleStyle(view: TextView) {
        applyTextStyle(view)
    }

    /** Runs once after the given seconds, on the main thread. */
    fun scheduleOnce(seconds: Int, action: () -> Unit): Disposable =
        Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }

    /** True when the activity is finishing or already destroyed, so nothing new should open on it. */
    fun isActivityGone(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    /** Ticks every second (0, 1, 2, ... after 1 s, 2 s, 3 s), on the main thread. */
    fun scheduleTick(action: (Long) -> Unit): Disposable = scheduleInterval(1, TimeUnit.SECONDS, action)

    fun scheduleInterval(period: Int, unit: TimeUnit, action: (Long) -> Unit): Disposable =
        Observable.interval(period.toLong(), period.toLong(), unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action(it) }

    companion object {
        @JvmField
        val INSTANCE = AmountFormatter()

        @JvmStatic
        val instance: AmountFormatter
            get() = INSTANCE

        @JvmStatic
        fun format(value: Float): String = format(BigDecimal(value.toString()))

        @JvmStatic
        fun format(value: Double): String = format(BigDecimal(value.toString()))

        @JvmStatic
        fun format(value: Long): String = value.toString()

        @JvmStatic
        fun format(value: Int): String = value.toString()

        private fun format(value: BigDecimal): String {
            val text = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            return if (text == "-0") "0" else text
        }

        @JvmStatic
        fun getColor(@ColorRes resId: Int): Int = BaseApplication.getAppContext().getColor(resId)

        fun showToast(@StringRes resId: Int) {
            ToastUtils.showToast(resId)
        }

        /** A gradient of the given colour resources with rounded corners (px). */
        @JvmStatic
        fun createGradientDrawable(
            orientation: GradientDrawable.Orientation,
            colorRes: IntArray,
            radius: Int
        ): GradientDrawable {
            val colors = IntArray(colorRes.size) { getColor(colorRes[it]) }
            return GradientDrawable(orientation, colors).apply { cornerRadius = radius.toFloat() }
        }

        @JvmStatic
        fun applyTextStyle(view: TextView?) {
            view?.setTypeface(view.typeface, Typeface.BOLD)
        }

        @JvmStatic
        fun applyFont(view: TextView?) {
            applyTextStyle(view)
        }

        @JvmStatic
        fun applyDefaultStyle(view: TextView?) {
            view?.paint?.shader = null
            view?.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            view?.invalidate()
        }

        /** Text painted with a left-to-right gradient of the two theme pinks/purples. */
        @JvmStatic
        fun applyGradientStyle(view: TextView?) {
            if (view == null) return
            val width = view.paint.measureText(view.text.toString())
            view.paint.shader = LinearGradient(
                0f, 0f, width, view.textSize,
                intArrayOf(0xFFDC31FF.toInt(), 0xFF6510FF.toInt()), null, Shader.TileMode.CLAMP
            )
            view.invalidate()
        }

        /** A positive size sets it (sp); 0 lets the text shrink to fit its view. */
        @JvmStatic
        fun adjustTextSize(view: TextView?, size: Int) {
            if (view == null) return
            if (size > 0) {
                view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
            } else {
                view.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }
        }

        fun TextView.applyStyle() {
            applyTextStyle(this)
        }

        /** Opens the app's page in the store for a review. */
        @JvmStatic
        fun openStoreReview(activity: Activity) {
            val pkg = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: Exception) {
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                    )
                } catch (ignored: Exception) {
                }
            }
        }

        /** Ticks every second (0, 1, 2, ...), on the main thread. */
        @JvmStatic
        fun startTimer(action: (Long) -> Unit): Disposable = INSTANCE.scheduleTick(action)

        /** Runs once after the given seconds, on the main thread. */
        @JvmStatic
        fun startDelay(seconds: Int, action: () -> Unit): Disposable = INSTANCE.scheduleOnce(seconds, action)

        @JvmStatic
        fun delay(seconds: Int, action: () -> Unit): Disposable = INSTANCE.scheduleOnce(seconds, action)
    }
}
