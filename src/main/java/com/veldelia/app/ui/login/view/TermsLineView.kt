/*
 * Builds a horizontal row holding a tick box and a terms sentence. Two character ranges of the
 * sentence become underlined links to the user agreement page and the privacy page. The
 * constructor inflates the layout, marks the view initialized and runs initLayout once. Tapping
 * the box toggles its selected state through onLineClick, and isChecked reads that state back.
 */
package com.veldelia.app.ui.login.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.veldelia.app.R
import com.veldelia.app.base.AppUrls
import com.veldelia.app.databinding.UyaloLayoutViewTermslineBinding
import com.veldelia.app.PageRouter
import java.util.Locale

class TermsLineView : LinearLayout {

    private val binding: UyaloLayoutViewTermslineBinding

    /**
     * 是否初始化调用
     */
    private var initialized = false

    /**
     * This is the only constructor and it takes attrs, so the view is built from XML inflation.
     * Because it is the only constructor, every instance ends up with initialized set to true.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = UyaloLayoutViewTermslineBinding.inflate(LayoutInflater.from(context), this, true)
        initialized = true
        initLayout()
    }

    private fun initLayout() {
        orientation = HORIZONTAL

        binding.termslineView.setOnClickListener { v -> onLineClick(v) }

        val text = context.getString(R.string.uyalo_string_termsline_text)

        // setting theme text ui
        val spanBuilerText = SpannableStringBuilder(text)

        // AbsoluteSizeSpan with a single argument sets the size in pixels, and it covers the whole
        // sentence.
        val aspanTxt = AbsoluteSizeSpan(36)
        spanBuilerText.setSpan(aspanTxt, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // userAgreement
        var uaStart = 9
        // These defaults apply to any language not matched below. Offsets are character positions
        // in the localized string, with the end excluded. For example, 9 to 23 links 14
        // characters.
        var uaEnd = 23

        // privacy
        var pStart = 28
        var pEnd = text.length

        val csss_0 = UnderlineSpan()
        val csss_1 = UnderlineSpan()
        val language = Locale.getDefault().language
        // The match uses only the language code and ignores the region. Each branch's offsets must
        // fit that locale's translation of uyalo_string_termsline_text. If an end offset exceeds
        // the text length, setSpan throws IndexOutOfBoundsException.
        when (language) {
            "ar" -> { // العربية
                uaStart = 9
                uaEnd = 26
                pStart = 28
                pEnd = text.length
            }

            "hi" -> { // हिन्दी
                uaStart = 9
                uaEnd = 26
                pStart = 28
                pEnd = text.length
            }

            "es" -> { // Español
                uaStart = 11
                uaEnd = 29
                pStart = 35
                pEnd = text.length
            }

            "pt" -> { // Português
                uaStart = 16
                uaEnd = 35
                pStart = 40
                pEnd = text.length
            }

            "in" -> { // Bahasa Indonesia
                uaStart = 14
                uaEnd = 34
                pStart = 38
                pEnd = text.length
            }

            "ru" -> { // Русский
                uaStart = 10
                uaEnd = 40
                pStart = 42
                pEnd = text.length
            }

            "th" -> { // ภาษาไทย
                uaStart = 4
                uaEnd = 13
                pStart = 16
                pEnd = text.length
            }

            "vi" -> { // Tiếng Việt
                uaStart = 11
                uaEnd = 32
                pStart = 36
                pEnd = text.length
            }

            "tr" -> { // Türkçe
                // Here the privacy link ends at a fixed 46 rather than at text.length, so any
                // characters after it stay plain; the ur branch below does the same with 40.
                uaStart = 0
                uaEnd = 22
                pStart = 26
                pEnd = 46
            }

            "fil" -> { // Filipino
                uaStart = 49
                uaEnd = 66
                pStart = 71
                pEnd = text.length
            }

            "ur" -> { //اردو
                uaStart = 13
                uaEnd = 19
                pStart = 24
                pEnd = 40
            }
        }

        val span_1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageRouter.openWebPage(context, AppUrls.getUserAgreementUrl())
            }

            // This overrides without calling super, so the span applies neither the link colour
            // nor its own underline. The underline comes from csss_0 and csss_1 instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val span_2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PageRouter.openWebPage(context, AppUrls.getPrivacyUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        spanBuilerText.setSpan(span_1, uaStart, uaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilerText.setSpan(span_2, pStart, pEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Each link range gets a clickable span and an underline span over the same offsets, so
        // the visible underline matches the tappable area.
        spanBuilerText.setSpan(csss_0,uaStart,uaEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilerText.setSpan(csss_1,pStart,pEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.termslineText.movementMethod = LinkMovementMethod.getInstance()//设置可点击
        binding.termslineText.text = spanBuilerText
        binding.termslineText.highlightColor = Color.TRANSPARENT//去除点击后的背景色
    }

    /**
     * Whether the user has ticked the box to agree to the terms: the box's selected state, which
     * starts off and each tap on the box toggles.
     */
    val isChecked get() = binding.termslineView.isSelected

    /**
     * Flips the selected state of the box on each tap; isChecked reports this same flag.
     */
    private fun onLineClick(v: View) {
        v.isSelected = !v.isSelected
    }

    /**
     * Returns true for any instance, because the constructor sets the flag before initLayout runs.
     */
    fun isInitialized(): Boolean {
        return this.initialized
    }
}
