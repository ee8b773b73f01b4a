package com.galsatia.r44wb

/** Weight in pounds, arms in inches, moments in lb-in; maxFuel* hold the zero-fuel figures. */
data class WbCalculationResult(
    val totalWeightLbs: Float,
    val longCgIn: Float,
    val latCgIn: Float,
    val totalLongMoment: Float,
    val totalLatMoment: Float,
    val isOverMaxGross: Boolean,
    val maxFuelTotalWeightLbs: Float = 0f,
    val maxFuelLongCgIn: Float = 0f,
    val maxFuelLatCgIn: Float = 0f,
    val maxFuelTotalMoment: Float = 0f
)
