package com.galsatia.r44wb

/** Weight in pounds, arms in inches, moments in lb-in. */
data class WbCalculationResult(
    val totalWeightLbs: Float,
    val longCgIn: Float,
    val latCgIn: Float,
    val totalLongMoment: Float,
    val totalLatMoment: Float,
    val isOverMaxGross: Boolean,
    val zeroFuelTotalWeightLbs: Float = 0f,
    val zeroFuelLongCgIn: Float = 0f,
    val zeroFuelLatCgIn: Float = 0f,
    val zeroFuelTotalMoment: Float = 0f
)
