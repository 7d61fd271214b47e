/*
 * Draws a circular progress ring. It uses the smaller padded side as its diameter and centres it
 * along the other side, drawing a translucent full track and then a progress arc over it. Each
 * setter stores its value and invalidates, and onDraw reads the fields afresh each time.
 * setProgeress clamps to 0..100, so the sweep never passes one turn.
 */
package com.veldelia.app.ui.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Ring drawn around the record button: a faint full ring with the progress (0..100) drawn over it
 * clockwise from the top in the first indicator colour.
 */
class RingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()
    private var firstIndicatorColor = Color.RED
    private val trackColor = Color.parseColor("#33FFFFFF")
    /**
     * The default stroke is 4dp converted to pixels, whereas setItemsLineWidth takes pixels as
     * given, not dp.
     */
    private var lineWidth = 4f * resources.displayMetrics.density
    private var progress = 0

    fun setFirstIndicatorColor(@ColorRes colorRes: Int) {
        firstIndicatorColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setItemsLineWidth(width: Int) {
        lineWidth = width.toFloat()
        invalidate()
    }

    fun setProgeress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view asks for 80dp square. resolveSize gives way to EXACTLY specs and caps the size
        // under AT_MOST limits.
        val size = (80 * resources.displayMetrics.density + 0.5f).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val diameter = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (diameter <= 0) return
        val half = lineWidth / 2f
        // Leftover space on the longer side is split evenly. For example, width 300 and height 200
        // with no padding give diameter 200 and left 50.
        val left = paddingLeft + (width - paddingLeft - paddingRight - diameter) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - diameter) / 2f
        // The oval is inset by half the stroke because the stroke is centred on the path. For
        // example, diameter 200 with lineWidth 8 spans 4 to 196, so the stroke stays inside.
        rect.set(left + half, top + half, left + diameter - half, top + diameter - half)
        paint.strokeWidth = lineWidth

        paint.color = trackColor
        canvas.drawArc(rect, 0f, 360f, false, paint)
        if (progress > 0) {
            paint.color = firstIndicatorColor
            // An angle of -90 is twelve o'clock. Progress 25 gives a sweep of 25 * 360 / 100 = 90
            // degrees, clockwise to three o'clock.
            canvas.drawArc(rect, -90f, progress * 360f / 100f, false, paint)
        }
    }
}
