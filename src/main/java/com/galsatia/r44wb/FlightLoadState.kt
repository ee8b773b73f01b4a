package com.galsatia.r44wb

/** Each flag is true when that item is removed; false means fitted. */
data class RemovableEquipment(
    val dualControlsRemoved: Boolean = false,
    val frontLeftDoorRemoved: Boolean = false,
    val frontRightDoorRemoved: Boolean = false,
    val aftLeftDoorRemoved: Boolean = false,
    val aftRightDoorRemoved: Boolean = false
)

/** Loads in pounds, fuel in US gallons. */
data class FlightLoadState(
    val aircraft: AircraftProfile = AircraftProfile(),
    val equipment: RemovableEquipment = RemovableEquipment(),
    val pilotWeightLbs: Float = 0f,
    val copilotWeightLbs: Float = 0f,
    val rearRightPaxWeightLbs: Float = 0f,
    val rearLeftPaxWeightLbs: Float = 0f,
    val baggageFRWeightLbs: Float = 0f,
    val baggageFLWeightLbs: Float = 0f,
    val baggageRRWeightLbs: Float = 0f,
    val baggageRLWeightLbs: Float = 0f,
    val mainFuelGal: Float = 0f,
    val auxFuelGal: Float = 0f
)
