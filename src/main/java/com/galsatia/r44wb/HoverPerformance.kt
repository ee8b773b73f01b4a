package com.galsatia.r44wb

data class HoverResult(
    val pressureAltitudeFt: Float,
    val densityAltitudeFt: Float,
    val higeCeilingFt: Float,
    val hogeCeilingFt: Float
) {
    val higeWithin get() = densityAltitudeFt <= higeCeilingFt
    val hogeWithin get() = densityAltitudeFt <= hogeCeilingFt
}

object HoverPerformance {
    const val MAX_CEILING_FT = 14000f

    /**
     * Hover ceilings as density altitude (ft) for a total weight in lbs: a linear approximation
     * through the published max-gross ceilings (HIGE 8950 ft, HOGE 6400 ft, 12 ft per lb lighter),
     * capped at 14,000 ft. The flight manual's hover charts rule over these figures.
     */
    fun compute(elevationFt: Float, altimeterInHg: Float, oatC: Float, weightLbs: Float): HoverResult {
        val pressureAlt = elevationFt + (29.92f - altimeterInHg) * 1000f
        val densityAlt = pressureAlt + 120f * (oatC - (15f - 2f * pressureAlt / 1000f))
        val lighter = 12f * (R44Specs.MAX_GROSS_WEIGHT_LBS - weightLbs)
        return HoverResult(
            pressureAlt,
            densityAlt,
            minOf(8950f + lighter, MAX_CEILING_FT),
            minOf(6400f + lighter, MAX_CEILING_FT)
        )
    }
}
