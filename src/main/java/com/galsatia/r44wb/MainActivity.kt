/*
 * Runs the app as one Compose state machine: R44App holds the chosen profile, the removed-item
 * flags and the typed load text, and rebuilds a FlightLoadState from them on every recomposition
 * for whichever screen is showing. Profiles are stored in SharedPreferences as serializeProfile
 * text, keyed by tail number, and read back through deserializeProfile. The Calculator and Hover
 * screens compute their figures each time they draw, so nothing computed is cached. Screens report
 * back only through callbacks, which replace state values instead of changing them in place.
 */
package com.galsatia.r44wb

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galsatia.r44wb.MainActivityLambdas as L

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tests open this same file name to check what was saved.
        val prefs = getSharedPreferences("aircraft_profiles", MODE_PRIVATE)
        setContent { MaterialTheme { Surface(Modifier.fillMaxSize()) { R44App(prefs) } } }
    }
}

private enum class Screen { HOME, NEW_PROFILE, SAVED, CALCULATOR, EQUIPMENT, HOVER }

/**
 * WARNING marks failing checks, the NOT SAFE verdict and Delete; OK marks passing checks.
 */
private val WARNING = Color(0xFFC62828)
private val OK = Color(0xFF2E7D32)

/** The Calculator's entry fields, in FlightLoadState's order of loads. */
private val loadLabels = listOf(
    "Pilot (lbs)", "Copilot (lbs)", "Rear right (lbs)", "Rear left (lbs)",
    "Baggage FR (lbs)", "Baggage FL (lbs)", "Baggage RR (lbs)", "Baggage RL (lbs)", "Main fuel", "Aux fuel"
)

/** The removable items, in RemovableEquipment's order of flags. */
private val removableItems = listOf(
    R44Specs.REMOVABLE_LH_CONTROLS, R44Specs.DOOR_FRONT_LEFT, R44Specs.DOOR_FRONT_RIGHT,
    R44Specs.DOOR_REAR_LEFT, R44Specs.DOOR_REAR_RIGHT
)

/**
 * Returns a changed copy and leaves the receiver as is, so assigning the result hands Compose a
 * new list; an index outside the list throws.
 */
private fun <T> List<T>.with(i: Int, value: T) = toMutableList().also { it[i] = value }

/**
 * Every String value in the file is taken as a stored profile and other value types are skipped;
 * the list is re-sorted by tail number on each call.
 */
private fun savedProfiles(prefs: SharedPreferences): List<AircraftProfile> =
    prefs.all.values.filterIsInstance<String>().map(WbCalculator::deserializeProfile).sortedBy { it.tailNumber }

@Composable
private fun R44App(prefs: SharedPreferences) {
    // Held with remember only, so after the activity is recreated the app starts again at HOME,
    // and only SharedPreferences keeps data.
    var screen by remember { mutableStateOf(Screen.HOME) }
    var profile by remember { mutableStateOf(AircraftProfile()) }
    var removed by remember { mutableStateOf(List(removableItems.size) { false }) }
    var entries by remember { mutableStateOf(List(loadLabels.size) { "" }) }
    val r = removed
    // Blank or unparseable text counts as 0, so an empty field or "abc" adds no weight.
    val v = entries.map { it.toFloatOrNull() ?: 0f }
    // Positional: r and v follow the order of removableItems and loadLabels, which match
    // RemovableEquipment and FlightLoadState, so reordering either list moves values to the wrong
    // station.
    val load = FlightLoadState(
        profile, RemovableEquipment(r[0], r[1], r[2], r[3], r[4]), v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9]
    )
    // A newly opened profile starts with every item fitted and every load blank, so nothing
    // carries over from the previous aircraft.
    fun open(p: AircraftProfile) {
        profile = p
        removed = List(removableItems.size) { false }
        entries = List(loadLabels.size) { "" }
        screen = Screen.CALCULATOR
    }

    // Keying on screen gives each visit a fresh composition, so the scroll position and the
    // remembered state inside screens, such as new-profile fields and hover inputs, start over.
    key(screen) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            when (screen) {
                Screen.HOME -> {
                    Button({ screen = Screen.SAVED }, Modifier.fillMaxWidth(), content = L.loadSavedText)
                    Button({ screen = Screen.NEW_PROFILE }, Modifier.fillMaxWidth(), content = L.newProfileText)
                }
                Screen.NEW_PROFILE -> NewProfileScreen({ screen = Screen.HOME }) { p ->
                    prefs.edit().putString(p.tailNumber, WbCalculator.serializeProfile(p)).apply()
                    open(p)
                }
                Screen.SAVED -> SavedProfilesScreen(prefs, { screen = Screen.HOME }, ::open)
                Screen.CALCULATOR -> CalculatorScreen(
                    load, entries, { i, value -> entries = entries.with(i, value) },
                    { screen = Screen.HOME }, { screen = Screen.EQUIPMENT }, { screen = Screen.HOVER }
                )
                Screen.EQUIPMENT -> EquipmentScreen(removed, { i -> removed = removed.with(i, !removed[i]) }) {
                    screen = Screen.CALCULATOR
                }
                // Uses the current total weight, including typed loads and removed items; for
                // example, the default 1505 lbs plus a 795 lb pilot gives 2300 lbs.
                Screen.HOVER -> HoverScreen(WbCalculator.compute(load).totalWeightLbs) { screen = Screen.CALCULATOR }
            }
        }
    }
}

@Composable
private fun EntryField(
    value: String, onChange: (String) -> Unit, label: @Composable () -> Unit,
    suffix: (@Composable () -> Unit)? = null, type: KeyboardType = KeyboardType.Decimal
) = OutlinedTextField(
    value, onChange, Modifier.fillMaxWidth(), label = label, suffix = suffix, singleLine = true,
    keyboardOptions = KeyboardOptions(keyboardType = type)
)

@Composable
private fun NewProfileScreen(onCancel: () -> Unit, onCreate: (AircraftProfile) -> Unit) {
    // The fields start at AircraftProfile()'s defaults and are read back through the stored format,
    // so that what opens is what a later Load gives.
    var fields by remember { mutableStateOf(WbCalculator.serializeProfile(AircraftProfile()).split(",")) }
    Button(onCancel, content = L.cancelText)
    // fields[0] is the tail number, so it alone takes text input; the other three are the numbers
    // in stored order.
    listOf(L.tailNumberLabel, L.emptyWeightLabel, L.longArmLabel, L.latArmLabel).forEachIndexed { i, label ->
        EntryField(fields[i], { fields = fields.with(i, it) }, label,
            type = if (i == 0) KeyboardType.Text else KeyboardType.Decimal)
    }
    // Bad numbers are not rejected: deserializeProfile falls back per field, as WbCalculatorTest
    // shows, so "abc" as the weight gives the default.
    Button({ onCreate(WbCalculator.deserializeProfile(fields.joinToString(","))) }, Modifier.fillMaxWidth(), content = L.createText)
}

@Composable
private fun SavedProfilesScreen(prefs: SharedPreferences, onBack: () -> Unit, onLoad: (AircraftProfile) -> Unit) {
    // Read once per visit, then re-read after a delete, because otherwise the remembered list
    // would keep showing the removed row.
    var profiles by remember { mutableStateOf(savedProfiles(prefs)) }
    Button(onBack, content = L.savedBackText)
    profiles.forEach { p ->
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("${p.tailNumber}: ${p.baseEmptyWeightLbs} lbs, ${p.baseEmptyLongArmIn} in, ${p.baseEmptyLatArmIn} in",
                Modifier.weight(1f))
            Button({ onLoad(p) }, content = L.loadText)
            Button({
                // apply changes the in-memory preferences at once, so the re-read on the next line
                // already lacks the profile.
                prefs.edit().remove(p.tailNumber).apply()
                profiles = savedProfiles(prefs)
            }, colors = ButtonDefaults.buttonColors(containerColor = WARNING), content = L.deleteText)
        }
    }
}

@Composable
private fun CalculatorScreen(
    load: FlightLoadState, entries: List<String>, onEntry: (Int, String) -> Unit,
    onBack: () -> Unit, onEquipment: () -> Unit, onHover: () -> Unit
) {
    // Both are recomputed on every recomposition, which means on each keystroke.
    val result = WbCalculator.compute(load)
    val status = EnvelopeValidator.evaluate(result)
    Button(onBack, content = L.calculatorBackText)
    Text(load.aircraft.tailNumber, style = MaterialTheme.typography.titleLarge)
    loadLabels.forEachIndexed { i, label ->
        EntryField(entries[i], { onEntry(i, it) }, { Text(label) }, if (i >= 8) L.gallonsLabel else null)
    }
    Text("Total weight: %.1f lbs".format(result.totalWeightLbs))
    Text("Longitudinal CG: %.2f in".format(result.longCgIn))
    Text("Lateral CG: %.2f in".format(result.latCgIn))
    Text("Zero fuel: %.1f lbs, CG %.2f in / %.2f in".format(
        result.zeroFuelTotalWeightLbs, result.zeroFuelLongCgIn, result.zeroFuelLatCgIn))
    // For example, a 600 lb copilot added to 1955 lbs gives 2555 lbs, over the 2500 lb limit, so
    // NOT SAFE shows with the overweight message.
    Text(if (status.isSafe) "SAFE" else "NOT SAFE", color = if (status.isSafe) OK else WARNING, fontWeight = FontWeight.Bold)
    status.warningMessages.forEach { Text(it, color = WARNING) }
    Button(onEquipment, Modifier.fillMaxWidth(), content = L.equipmentText)
    Button(onHover, Modifier.fillMaxWidth(), content = L.hoverCheckText)
}

@Composable
private fun EquipmentScreen(removed: List<Boolean>, onToggle: (Int) -> Unit, onBack: () -> Unit) {
    Button(onBack, content = L.equipmentBackText)
    removableItems.forEachIndexed { i, spec ->
        // The switch is on while the item is fitted.
        Row(
            Modifier.fillMaxWidth().toggleable(!removed[i], role = Role.Switch) { onToggle(i) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(spec.name, Modifier.weight(1f))
            Switch(!removed[i], null)
        }
    }
}

@Composable
private fun HoverScreen(weightLbs: Float, onBack: () -> Unit) {
    // The parse fallbacks below match these starting values, so a cleared field is treated as sea
    // level, 29.92 inHg or 15 °C.
    var elevation by remember { mutableStateOf("0") }
    var altimeter by remember { mutableStateOf("29.92") }
    var oat by remember { mutableStateOf("15") }
    // Example: 6000 ft, 29.92 inHg and 30 °C give a pressure altitude of 6000 ft and a density
    // altitude of 6000 + 120 × (30 − 3) = 9240 ft; at 2300 lbs the HIGE ceiling is 8950 + 2400 =
    // 11350 ft (within) and the HOGE ceiling is 6400 + 2400 = 8800 ft (exceeded).
    val hover = HoverPerformance.compute(
        elevation.toFloatOrNull() ?: 0f, altimeter.toFloatOrNull() ?: 29.92f, oat.toFloatOrNull() ?: 15f, weightLbs
    )
    Button(onBack, content = L.hoverBackText)
    EntryField(elevation, { elevation = it }, L.elevationLabel)
    EntryField(altimeter, { altimeter = it }, L.altimeterLabel)
    EntryField(oat, { oat = it }, L.oatLabel)
    Text("Total weight: %.1f lbs".format(weightLbs))
    Text("Pressure altitude: %.0f ft".format(hover.pressureAltitudeFt))
    Text("Density altitude: %.0f ft".format(hover.densityAltitudeFt))
    listOf(Triple("HIGE", hover.higeCeilingFt, hover.higeWithin), Triple("HOGE", hover.hogeCeilingFt, hover.hogeWithin))
        .forEach { (name, ceiling, within) ->
            Text("$name ceiling %.0f ft: %s".format(ceiling, if (within) "within" else "EXCEEDED"),
                color = if (within) OK else WARNING, fontWeight = FontWeight.Bold)
        }
}
