/*
 * Drives the real activity under Robolectric by finding nodes by their visible text, scrolling
 * each one into view before clicking or typing. Each test starts from a fresh activity and checks
 * the figures shown or the saved SharedPreferences text.
 */
package com.galsatia.r44wb

import android.content.Context
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    private fun type(label: String, value: String) = rule.onNodeWithText(label).performScrollTo().performTextReplacement(value)
    private fun shows(text: String) = rule.onNodeWithText(text).assertExists()
    private fun prefs() = rule.activity.getSharedPreferences("aircraft_profiles", Context.MODE_PRIVATE)

    /**
     * Saves the profile under the key N44WB and leaves the app on the Calculator.
     */
    private fun createProfile() {
        click("New Aircraft Profile5")
        type("Tail Number", "N44WB")
        type("Empty Weight (lbs)", "1600")
        type("Longitudinal Arm (in)", "100")
        type("Lateral Arm (in)", "-0.5")
        click("Create Baseline & Launch")
    }

    @Test
    fun startsOnHome() {
        rule.onNodeWithText("New Aircraft Profile5").assertIsDisplayed()
    }

    @Test
    fun createdProfileOpensInCalculatorAndIsSaved() {
        createProfile()
        shows("Total weight: 1600.0 lbs")
        assertEquals("N44WB,1600.0,100.0,-0.5", prefs().getString("N44WB", null))
    }

    @Test
    fun savedProfilesListLoadAndDelete() {
        createProfile()
        click("Back")
        // Recreation drops the remembered state, so the profile that is listed must come from
        // SharedPreferences.
        rule.activityRule.scenario.recreate()
        click("Load Saved Profiles")
        shows("N44WB: 1600.0 lbs, 100.0 in, -0.5 in")
        click("Load")
        shows("Total weight: 1600.0 lbs")
        click("Back")
        click("Load Saved Profiles")
        click("Delete")
        rule.onNodeWithText("N44WB", substring = true).assertDoesNotExist()
        assertEquals(0, prefs().all.size)
    }

    @Test
    fun typedLoadChangesFiguresAndOverweightWarns() {
        click("New Aircraft Profile5")
        click("Create Baseline & Launch")
        type("Pilot (lbs)", "180")
        type("Rear left (lbs)", "150")
        type("Main fuel", "20")
        shows("Total weight: 1955.0 lbs")
        // 1505 + 180 + 150 + 120 fuel = 1955 lbs; the longitudinal moment is divided by that
        // total.
        shows("Longitudinal CG: %.2f in".format(193386f / 1955f))
        type("Copilot (lbs)", "600")
        shows("NOT SAFE")
        shows("OVERWEIGHT: Total weight (2555.0 lbs) exceeds 2,500 lbs max gross limit!")
    }

    @Test
    fun removingAnItemDeductsItsWeightAndMoment() {
        click("New Aircraft Profile5")
        click("Create Baseline & Launch")
        click("Change removable items")
        click("Front left door")
        click("< Back")
        // The door's 7.5 lbs comes off the default 1505 lbs.
        shows("Total weight: 1497.5 lbs")
        shows("Lateral CG: %.2f in".format(481f / 1497.5f))
    }

    @Test
    fun hoverCeilingForTypedConditionsAndCurrentWeight() {
        click("New Aircraft Profile5")
        click("Create Baseline & Launch")
        // 1505 + 795 = 2300 lbs; 2500 − 2300 = 200 lbs lighter raises both ceilings by 2400 ft.
        type("Pilot (lbs)", "795")
        click("Check Hover Performance Ceiling (HIGE/HOGE)")
        type("Elev (ft)", "6000")
        type("OAT (°C)", "30")
        shows("Pressure altitude: 6000 ft")
        shows("Density altitude: 9240 ft")
        shows("HIGE ceiling 11350 ft: within")
        shows("HOGE ceiling 8800 ft: EXCEEDED")
        click("< Back")
        shows("Total weight: 2300.0 lbs")
    }
}
