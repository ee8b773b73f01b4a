/*
 * Describes one load item by its weight and its longitudinal and lateral arms.
 */
package com.galsatia.r44wb

data class ComponentSpec(
    val name: String,
    val weightLbs: Float,
    val longArmIn: Float,
    val latArmIn: Float
)
