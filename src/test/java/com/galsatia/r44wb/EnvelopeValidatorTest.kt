/*
 * Runs the default profile through WbCalculator and EnvelopeValidator for three loads: one safe
 * with no warnings, one overweight, and one out of limits only laterally.
 */
package com.galsatia.r44wb

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnvelopeValidatorTest {
    private fun evaluate(load: FlightLoadState) = EnvelopeValidator.evaluate(WbCalculator.compute(load))

    @Test
    fun safeOnlyUnderMaxGrossAndInsideBothEnvelopes() {
        val safe = evaluate(FlightLoadState(pilotWeightLbs = 180f, rearLeftPaxWeightLbs = 150f, mainFuelGal = 20f))
        assertTrue(safe.isSafe)
        assertEquals(emptyList<String>(), safe.warningMessages)

        val heavy = evaluate(FlightLoadState(pilotWeightLbs = 500f, rearRightPaxWeightLbs = 500f, mainFuelGal = 30f))
        assertFalse(heavy.isSafe)
        // 1505 + 500 + 500 + 180 lbs of fuel = 2685 lbs; the overweight message comes first.
        assertTrue(heavy.warningMessages[0].startsWith("OVERWEIGHT: Total weight (2685.0 lbs)"))

        val left = evaluate(FlightLoadState(copilotWeightLbs = 200f, rearLeftPaxWeightLbs = 200f, mainFuelGal = 40f))
        assertFalse(left.isSafe)
        // The longitudinal CG stays in limits, so the lateral message is the only warning.
        assertTrue(left.isWithinLongEnvelope)
        assertEquals(listOf("LATERAL CG OUT OF LIMITS: -3.31 in (LEFT)"), left.warningMessages)
    }
}
