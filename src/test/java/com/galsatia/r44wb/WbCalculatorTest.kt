/*
 * Checks WbCalculator's figures against hand-worked moments, and that profile text round-trips and
 * falls back field by field.
 */
package com.galsatia.r44wb

import org.junit.Assert.assertEquals
import org.junit.Test

class WbCalculatorTest {
    @Test
    fun computesLoadWithRemovedDoorAndZeroFuelFigures() {
        val r = WbCalculator.compute(FlightLoadState(
            equipment = RemovableEquipment(frontLeftDoorRemoved = true),
            pilotWeightLbs = 180f, rearLeftPaxWeightLbs = 150f, mainFuelGal = 20f
        ))
        // 1505 − 7.5 door + 180 + 150 + 120 fuel; moments worked out by hand from the stations.
        assertEquals(1947.5f, r.totalWeightLbs, 0.01f)
        assertEquals(193015.5f / 1947.5f, r.longCgIn, 0.001f)
        assertEquals(-503f / 1947.5f, r.latCgIn, 0.001f)
        // 1947.5 − 120 lbs of fuel = 1827.5 lbs.
        assertEquals(1827.5f, r.zeroFuelTotalWeightLbs, 0.01f)
        assertEquals(180295.5f, r.zeroFuelTotalMoment, 0.1f)
        // The lateral moment goes from −503 to 1117 once the main fuel's 120 × −13.5 = −1620 lb-in
        // is removed.
        assertEquals(1117f / 1827.5f, r.zeroFuelLatCgIn, 0.001f)
    }

    @Test
    fun profileTextRoundTripsAndFallsBackPerField() {
        val profile = AircraftProfile("N44WB", 1550.5f, 105.1f, -0.3f)
        assertEquals(profile, WbCalculator.deserializeProfile(WbCalculator.serializeProfile(profile)))
        // The unparseable weight and the missing lateral arm take the defaults of 1505 and 0.2.
        assertEquals(AircraftProfile("N1", 1505f, 99f, 0.2f), WbCalculator.deserializeProfile("N1,abc,99"))
        assertEquals(AircraftProfile(tailNumber = ""), WbCalculator.deserializeProfile(""))
    }
}
