package com.galsatia.r44wb

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each value is a composable content slot built once when the object loads, so every caller that
 * passes one gets the same shared instance. Editing a text, size or color here therefore changes
 * it for every screen that uses that lambda. The `RowScope` receiver types fit slots such as a
 * `Button`'s content. The plain `() -> Unit` types fit the field labels the comments name. The "<
 * Back" entries are separate values, so each one must be edited on its own. Sizes are in sp, so
 * they scale with the user's font setting.
 */
object MainActivityLambdas {
    /** Button text: "Load Saved Profiles" */
    internal val loadSavedText: @Composable RowScope.() -> Unit = {
        Text("Load Saved Profiles", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

    /** Button text: "New Aircraft Profile5" */
    internal val newProfileText: @Composable RowScope.() -> Unit = {
        Text("New Aircraft Profile5", fontSize = 16.sp)
    }

    /** Button text: "< Back" */
    internal val savedBackText: @Composable RowScope.() -> Unit = {
        Text("< Back")
    }

    /** Button text: "Load" */
    internal val loadText: @Composable RowScope.() -> Unit = {
        Text("Load", fontSize = 12.sp)
    }

    /** Button text: "Delete" */
    internal val deleteText: @Composable RowScope.() -> Unit = {
        Text("Delete", color = Color.White, fontSize = 12.sp)
    }

    /** Button text: "< Cancel" */
    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text("< Cancel")
    }

    /** Field text: "Tail Number" */
    internal val tailNumberLabel: @Composable () -> Unit = {
        Text("Tail Number")
    }

    /** Field text: "Empty Weight (lbs)" */
    internal val emptyWeightLabel: @Composable () -> Unit = {
        Text("Empty Weight (lbs)")
    }

    /** Field text: "Longitudinal Arm (in)" */
    internal val longArmLabel: @Composable () -> Unit = {
        Text("Longitudinal Arm (in)")
    }

    /** Field text: "Lateral Arm (in)" */
    internal val latArmLabel: @Composable () -> Unit = {
        Text("Lateral Arm (in)")
    }

    /** Button text: "Create Baseline & Launch" */
    internal val createText: @Composable RowScope.() -> Unit = {
        Text("Create Baseline & Launch")
    }

    /** Button text: "Back" */
    internal val calculatorBackText: @Composable RowScope.() -> Unit = {
        Text("Back", color = Color.White, maxLines = 1)
    }

    /** Button text: "Check Hover Performance Ceiling (HIGE/HOGE)" */
    internal val hoverCheckText: @Composable RowScope.() -> Unit = {
        Text("Check Hover Performance Ceiling (HIGE/HOGE)", fontSize = 13.sp)
    }

    /** Button text: "Change removable items" */
    internal val equipmentText: @Composable RowScope.() -> Unit = {
        Text("Change removable items", fontSize = 13.sp)
    }

    /** Label text: "Gal" */
    internal val gallonsLabel: @Composable () -> Unit = {
        Text("Gal")
    }

    /** Button text: "< Back" */
    internal val equipmentBackText: @Composable RowScope.() -> Unit = {
        Text("< Back")
    }

    /** Field text: "Elev (ft)" */
    internal val elevationLabel: @Composable () -> Unit = {
        Text("Elev (ft)", fontSize = 12.sp)
    }

    /** Field text: "Altimeter" */
    internal val altimeterLabel: @Composable () -> Unit = {
        Text("Altimeter", fontSize = 12.sp)
    }

    /** Field text: "OAT (°C)" */
    internal val oatLabel: @Composable () -> Unit = {
        Text("OAT (°C)", fontSize = 12.sp)
    }

    /** Button text: "< Back" */
    internal val hoverBackText: @Composable RowScope.() -> Unit = {
        Text("< Back")
    }
}
