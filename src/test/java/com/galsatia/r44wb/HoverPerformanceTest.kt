package com.galsatia.r44wb

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HoverPerformanceTest {
    @Test
    fun ceilingsFollowWeightAndAreCapped() {
        // 1800 lbs: 8950 + 8400 and 6400 + 8400 both pass 14,000 ft.
        val light = HoverPerformance.compute(0f, 29.92f, 15f, 1800f)
        assertEquals(14000f, light.higeCeilingFt, 0.01f)
        assertEquals(14000f, light.hogeCeilingFt, 0.01f)

        // At max gross, 7000 ft pressure altitude (altimeter 29.42) on a standard day (1 °C).
        val heavy = HoverPerformance.compute(6500f, 29.42f, 1f, 2500f)
        assertEquals(7000f, heavy.pressureAltitudeFt, 0.5f)
        assertEquals(7000f, heavy.densityAltitudeFt, 0.5f)
        assertTrue(heavy.higeWithin)
        assertFalse(heavy.hogeWithin)
    }
}
