package com.galsatia.r44wb

/**
 * The lateral envelope's X axis is longitudinal arm in centimeters.
 */
const val CENTIMETER_PER_INCH = 2.54f

data class Point2D(val x: Float, val y: Float)

object R44Envelope {
    /** X = longitudinal arm (in), Y = total weight (lbs). */
    val LONGITUDINAL_POLYGON = listOf(
        Point2D(92.0f, 1600f), Point2D(92.0f, 2200f), Point2D(93.0f, 2500f),
        Point2D(102.5f, 2500f), Point2D(102.5f, 1600f)
    )

    /** X = longitudinal arm (cm), Y = lateral arm (in). */
    val LATERAL_POLYGON = listOf(
        Point2D(233.68f, -3.0f), Point2D(260.35f, -3.0f), Point2D(260.35f, 3.0f), Point2D(233.68f, 3.0f)
    )
}
