package com.galsatia.r44wb

/**
 * Stations of the loads and removable items: weight in pounds, arms in inches. A positive lateral
 * arm is right of the centerline, a negative one left.
 */
object R44Specs {
    const val MAX_GROSS_WEIGHT_LBS = 2500f

    const val FRONT_SEATS_LONG_ARM = 49.5f
    const val REAR_SEATS_LONG_ARM = 79.5f
    const val RH_STATION_LAT_ARM = 12.2f
    const val LH_STATION_LAT_ARM = -10.4f

    const val BAGGAGE_FRONT_LONG_ARM = 44.0f
    const val BAGGAGE_REAR_LONG_ARM = 79.5f
    const val BAGGAGE_FRONT_RH_LAT_ARM = 11.5f
    const val BAGGAGE_FRONT_LH_LAT_ARM = -11.5f
    const val BAGGAGE_REAR_RH_LAT_ARM = 12.5f
    const val BAGGAGE_REAR_LH_LAT_ARM = -12.5f

    const val MAIN_FUEL_LONG_ARM = 106.0f
    const val MAIN_FUEL_LAT_ARM = -13.5f
    const val AUX_FUEL_LONG_ARM = 102.0f
    const val AUX_FUEL_LAT_ARM = 13.0f

    val REMOVABLE_LH_CONTROLS = ComponentSpec("Left dual controls", 2.5f, 30.0f, -10.4f)
    val DOOR_FRONT_LEFT = ComponentSpec("Front left door", 7.5f, 49.4f, -24.0f)
    val DOOR_FRONT_RIGHT = ComponentSpec("Front right door", 7.5f, 49.4f, 24.0f)
    val DOOR_REAR_LEFT = ComponentSpec("Rear left door", 7.0f, 75.4f, -24.0f)
    val DOOR_REAR_RIGHT = ComponentSpec("Rear right door", 7.0f, 75.4f, 24.0f)
}
