package com.veldelia.app.data.event

/**
 * The screen turned from one orientation to another.
 */
class UyaloEventAppScreenOrientation(val from: Degree, val to: Degree) {

    enum class Degree {
        DEGREE_0, DEGREE_90, DEGREE_180, DEGREE_270;

        companion object {
            /** 0, 90, 180 or 270 degrees; any other value counts as 0. */
            @JvmStatic
            fun get(degrees: Int): Degree = when (degrees) {
                90 -> DEGREE_90
                180 -> DEGREE_180
                270 -> DEGREE_270
                else -> DEGREE_0
            }
        }
    }
}
