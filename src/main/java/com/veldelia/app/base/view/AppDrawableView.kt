/*
 * Builds a GradientDrawable background for a FrameLayout from XML attributes when the view is
 * created from a layout. The shape attribute chooses one of three branches: oval with a solid
 * fill, two-colour gradient, or solid rectangle. The gradient and rectangle branches both apply an
 * optional border and resolve corner radii the same way, with a per-corner value taking the place
 * of the shared radius. The drawable is set as the background once, and after that the attribute
 * array is recycled.
 */
package com.veldelia.app.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.widget.FrameLayout
import com.veldelia.app.R

class AppDrawableView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(context, attrs, defStyle)
    }

    /**
     * Inflation from XML calls this two-argument form, so it passes defStyle 0 and still reaches
     * applyAttributes.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // This drawable is kept for the oval and solid branches; the gradient branch replaces it,
        // because its orientation and colours can only be given through the constructor.
        var mDrawable: GradientDrawable = GradientDrawable()
        // The TypedArray must stay open until the last attribute read, including the orientation
        // and gradient colours read inside the gradient branch, and is released only at the end.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AppDrawableView, defStyle, 0);

        // A missing shape gives SHAPE_DEFAULT, and any value that is neither oval nor gradient
        // also ends in the solid rectangle branch.
        val shape = ta.getInt(R.styleable.AppDrawableView_app_shape, SHAPE_DEFAULT)
        // Colours default to 0, which is fully transparent, so an unset fill or border colour
        // draws nothing visible.
        val backgroundColor = ta.getColor(R.styleable.AppDrawableView_app_backgroundColor, 0)
        val radius = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_radius, 0)
        val topLeftRadius = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_topLeftRadius, 0)
        val topRightRadius = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_topRightRadius, 0)
        val bottomRightRadius = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_bottomRightRadius, 0)
        val bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_bottomLeftRadius, 0)
        val borderColor = ta.getColor(R.styleable.AppDrawableView_app_borderColor, 0)
        val borderWidth = ta.getDimensionPixelSize(R.styleable.AppDrawableView_app_borderWidth, 0)

        // The oval branch uses only the fill colour; border and radius attributes are read but not
        // applied here.
        if (shape == SHAPE_OVAL) {
            mDrawable.setShape(GradientDrawable.OVAL);
            mDrawable.setColor(backgroundColor);
        } else if (shape == SHAPE_GRADIENT) {
            // Any orientation number outside 1 to 8 falls through to TOP_BOTTOM, the same as when
            // the attribute is missing.
            val orientationInt = ta.getInt(R.styleable.AppDrawableView_app_orientation, ORIENTATION_TOP_BOTTOM)
            var orientation: Orientation
            if (orientationInt == ORIENTATION_TOP_BOTTOM)
                orientation = Orientation.TOP_BOTTOM
            else if (orientationInt == ORIENTATION_TR_BL)
                orientation = Orientation.TR_BL
            else if (orientationInt == ORIENTATION_RIGHT_LEFT)
                orientation = Orientation.RIGHT_LEFT
            else if (orientationInt == ORIENTATION_BR_TL)
                orientation = Orientation.BR_TL
            else if (orientationInt == ORIENTATION_BOTTOM_TOP)
                orientation = Orientation.BOTTOM_TOP
            else if (orientationInt == ORIENTATION_BL_TR)
                orientation = Orientation.BL_TR
            else if (orientationInt == ORIENTATION_LEFT_RIGHT)
                orientation = Orientation.LEFT_RIGHT
            else if (orientationInt == ORIENTATION_TL_BR)
                orientation = Orientation.TL_BR
            else
                orientation = Orientation.TOP_BOTTOM

            val startColor = ta.getColor(R.styleable.AppDrawableView_app_startColor, 0)
            val endColor = ta.getColor(R.styleable.AppDrawableView_app_endColor, 0)

            // Stroke and corner radii must be set after this line, because this new drawable
            // discards anything set on the earlier one.
            mDrawable = GradientDrawable(orientation, intArrayOf(startColor, endColor))

            if (borderWidth > 0)
                mDrawable.setStroke(borderWidth, borderColor);

            // Corner radii are set only when at least one radius is positive; otherwise the
            // drawable keeps square corners.
            if (radius + topLeftRadius + topRightRadius + bottomLeftRadius + bottomRightRadius > 0) {
                var gradientTopLeftRadius: Int
                // A per-corner value wins only when it is above 0; for example radius 8 with
                // topLeftRadius 16 gives 16 at top-left and 8 at the other three corners. A corner
                // cannot be set to 0 while radius is non-zero.
                if (topLeftRadius > 0)
                    gradientTopLeftRadius = topLeftRadius
                else
                    gradientTopLeftRadius = radius

                var gradientBottomRightRadius: Int
                if (bottomRightRadius > 0)
                    gradientBottomRightRadius = bottomRightRadius
                else
                    gradientBottomRightRadius = radius

                var gradientBottomLeftRadius: Int
                if (bottomLeftRadius > 0)
                    gradientBottomLeftRadius = bottomLeftRadius
                else
                    gradientBottomLeftRadius = radius

                var gradientTopRightRadius: Int
                if (topRightRadius > 0)
                    gradientTopRightRadius = topRightRadius
                else
                    gradientTopRightRadius = radius

                // setCornerRadii takes eight floats as x,y pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so each resolved radius is written twice to give
                // round corners.
                mDrawable.setCornerRadii(
                    floatArrayOf(
                        gradientTopLeftRadius.toFloat(),
                        gradientTopLeftRadius.toFloat(),
                        gradientTopRightRadius.toFloat(),
                        gradientTopRightRadius.toFloat(),
                        gradientBottomRightRadius.toFloat(),
                        gradientBottomRightRadius.toFloat(),
                        gradientBottomLeftRadius.toFloat(),
                        gradientBottomLeftRadius.toFloat()
                    )
                )
            }
        } else {
            // Solid rectangle branch for SHAPE_DEFAULT and unknown shapes, using the same border
            // and corner rules as the gradient branch.
            mDrawable.setColor(backgroundColor)

            if (borderWidth > 0)
                mDrawable.setStroke(borderWidth, borderColor);

            if (radius + topRightRadius + topLeftRadius + bottomLeftRadius + bottomRightRadius > 0) {
                var colorTopLeftRadius: Int
                if (topLeftRadius > 0)
                    colorTopLeftRadius = topLeftRadius
                else
                    colorTopLeftRadius = radius

                var colorBottomRightRadius: Int
                if (bottomRightRadius > 0)
                    colorBottomRightRadius = bottomRightRadius
                else
                    colorBottomRightRadius = radius

                var colorBottomLeftRadius: Int
                if (bottomLeftRadius > 0)
                    colorBottomLeftRadius = bottomLeftRadius
                else
                    colorBottomLeftRadius = radius

                var colorTopRightRadius: Int
                if (topRightRadius > 0)
                    colorTopRightRadius = topRightRadius
                else
                    colorTopRightRadius = radius

                mDrawable.setCornerRadii(
                    floatArrayOf(
                        colorTopLeftRadius.toFloat(),
                        colorTopLeftRadius.toFloat(),
                        colorTopRightRadius.toFloat(),
                        colorTopRightRadius.toFloat(),
                        colorBottomRightRadius.toFloat(),
                        colorBottomRightRadius.toFloat(),
                        colorBottomLeftRadius.toFloat(),
                        colorBottomLeftRadius.toFloat()
                    )
                )
            }
        }

        // Setting the background before recycle is safe to order this way because every value the
        // drawable needs was already copied out of the TypedArray.
        setBackground(mDrawable)
        ta.recycle()
    }

    /**
     * These numbers are the values the XML shape and orientation attributes must carry for the
     * matching branch to be chosen.
     */
    companion object {
        private var SHAPE_DEFAULT = 1
        private var SHAPE_OVAL = 2
        private var SHAPE_GRADIENT = 3

        private var ORIENTATION_TOP_BOTTOM = 1
        private var ORIENTATION_TR_BL = 2
        private var ORIENTATION_RIGHT_LEFT = 3
        private var ORIENTATION_BR_TL = 4
        private var ORIENTATION_BOTTOM_TOP = 5
        private var ORIENTATION_BL_TR = 6
        private var ORIENTATION_LEFT_RIGHT = 7
        private var ORIENTATION_TL_BR = 8
    }
}
