/*
 * Holds an aircraft's tail number and its empty weight with longitudinal and lateral arms.
 */
package com.galsatia.r44wb

data class AircraftProfile(
    val tailNumber: String = "N12345",
    val baseEmptyWeightLbs: Float = 1505.0f,
    val baseEmptyLongArmIn: Float = 106.2f,
    val baseEmptyLatArmIn: Float = 0.2f
)
