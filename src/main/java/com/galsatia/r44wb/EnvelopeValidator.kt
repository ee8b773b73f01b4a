/*
 * Checks a weight-and-balance result against its max-gross flag and two envelope polygons, adding
 * one warning per failed check; the result is safe only when all three checks pass.
 */
package com.galsatia.r44wb

object EnvelopeValidator {

    /**
     * Even-odd ray casting counts the edges crossed by a ray from the point toward +x, and an odd
     * count means inside; points exactly on an edge may fall either way.
     */
    private fun isPointInPolygon(point: Point2D, polygon: List<Point2D>): Boolean {
        var result = false
        var j = polygon.size - 1
        for (i in polygon.indices) {
            val pi = polygon[i]
            val pj = polygon[j]
            // The straddle test runs first, so the division only happens when the edge's y values
            // differ, never dividing by zero.
            if (((pi.y > point.y) != (pj.y > point.y)) &&
                (point.x < (pj.x - pi.x) * (point.y - pi.y) / (pj.y - pi.y) + pi.x)
            ) {
                result = !result
            }
            // j trails i from the last vertex, so the closing edge is also tested.
            j = i
        }
        return result
    }

    fun evaluate(result: WbCalculationResult): EnvelopeStatus {
        val warnings = mutableListOf<String>()

        // Check Max Gross
        if (result.isOverMaxGross) {
            warnings.add("OVERWEIGHT: Total weight (${result.totalWeightLbs} lbs) exceeds 2,500 lbs max gross limit!")
        }

        // Check Longitudinal Envelope (X = arm inches, Y = weight lbs)
        val longPoint = Point2D(result.longCgIn, result.totalWeightLbs)
        val longSafe = isPointInPolygon(longPoint, R44Envelope.LONGITUDINAL_POLYGON)
        if (!longSafe) {
            warnings.add("LONGITUDINAL CG OUT OF LIMITS: ${"%.2f".format(result.longCgIn)} in")
        }

        // Check Lateral Envelope (X = arm cm, Y = lateral arm inches)
        val latPoint = Point2D(result.longCgIn * CENTIMETER_PER_INCH, result.latCgIn)
        // The lateral polygon's X axis is in centimetres, so 100 in becomes 254 cm.
        val latSafe = isPointInPolygon(latPoint, R44Envelope.LATERAL_POLYGON)
        if (!latSafe) {
            val direction = if (result.latCgIn < 0) "LEFT" else "RIGHT"
            warnings.add("LATERAL CG OUT OF LIMITS: ${"%.2f".format(result.latCgIn)} in ($direction)")
        }

        val overallSafe = !result.isOverMaxGross && longSafe && latSafe

        return EnvelopeStatus(
            isWithinLongEnvelope = longSafe,
            isWithinLatEnvelope = latSafe,
            isSafe = overallSafe,
            warningMessages = warnings
        )
    }
}
