package com.galsatia.r44wb

/**
 * Pure-Kotlin weight & balance calculator for the Robinson R44.
 *
 * All arithmetic is done in imperial units (lbs / inches / gallons).
 * No Android dependencies — fully unit-testable without a device.
 */
object WbCalculator {

    /**
     * Compute a full weight & balance result from the given input state.
     *
     * Key formulas:
     * ```
     * total_weight = BEW
     *               − Σ(removed equipment)
     *               + pilot + copilot + rear RH + rear LH
     *               + baggage FR + FL + RR + RL
     *               + main fuel (lbs) + aux fuel (lbs)
     *
     * total_moment = Σ(longitudinal moment contributions)
     *
     * LONG_CG = total_long_moment / total_weight
     * LAT_CG  = total_lat_moment  / total_weight
     * ```
     *
     * Both lateral and longitudinal moments are tracked independently.
     * Each component's lateral contribution is computed as weight × its
     * lateral arm.
     */
    fun compute(load: FlightLoadState): WbCalculationResult {
        // Moments start from BEW times its arms, for example 1505 lbs × 106.2 in = 159831 lb-in.
        var weight    = load.aircraft.baseEmptyWeightLbs
        var longMoment = weight * load.aircraft.baseEmptyLongArmIn
        var latMoment  = weight * load.aircraft.baseEmptyLatArmIn

        // Inputs are not clamped. A negative weight lowers the total, and zero adds nothing.
        fun add(lbs: Float, longArmIn: Float, latArmIn: Float) {
            weight     += lbs
            longMoment += lbs * longArmIn
            latMoment  += lbs * latArmIn
        }

        // Each removed item subtracts its own weight and moment. The flags are independent, so
        // each item comes off at most once per call, with no check that it was fitted.
        fun deduct(spec: ComponentSpec) {
            weight     -= spec.weightLbs
            longMoment -= spec.weightLbs * spec.longArmIn
            latMoment  -= spec.weightLbs * spec.latArmIn
        }

        // ── Deduct removed equipment ──────────────────────────────────
        val eq = load.equipment
        if (eq.dualControlsRemoved)   deduct(R44Specs.REMOVABLE_LH_CONTROLS)
        if (eq.frontLeftDoorRemoved)  deduct(R44Specs.DOOR_FRONT_LEFT)
        if (eq.frontRightDoorRemoved) deduct(R44Specs.DOOR_FRONT_RIGHT)
        if (eq.aftLeftDoorRemoved)    deduct(R44Specs.DOOR_REAR_LEFT)
        if (eq.aftRightDoorRemoved)   deduct(R44Specs.DOOR_REAR_RIGHT)

        // ── Add crew & passengers ─────────────────────────────────────
        add(load.pilotWeightLbs,        R44Specs.FRONT_SEATS_LONG_ARM, R44Specs.RH_STATION_LAT_ARM)
        // The pilot is charged to the RH lateral arm and the copilot to the LH one. Swapping them
        // mirrors their LAT_CG contribution.
        add(load.copilotWeightLbs,      R44Specs.FRONT_SEATS_LONG_ARM, R44Specs.LH_STATION_LAT_ARM)
        add(load.rearRightPaxWeightLbs, R44Specs.REAR_SEATS_LONG_ARM,  R44Specs.RH_STATION_LAT_ARM)
        add(load.rearLeftPaxWeightLbs,  R44Specs.REAR_SEATS_LONG_ARM,  R44Specs.LH_STATION_LAT_ARM)

        // ── Add baggage ───────────────────────────────────────────────
        add(load.baggageFRWeightLbs, R44Specs.BAGGAGE_FRONT_LONG_ARM, R44Specs.BAGGAGE_FRONT_RH_LAT_ARM)
        add(load.baggageFLWeightLbs, R44Specs.BAGGAGE_FRONT_LONG_ARM, R44Specs.BAGGAGE_FRONT_LH_LAT_ARM)
        add(load.baggageRRWeightLbs, R44Specs.BAGGAGE_REAR_LONG_ARM,  R44Specs.BAGGAGE_REAR_RH_LAT_ARM)
        add(load.baggageRLWeightLbs, R44Specs.BAGGAGE_REAR_LONG_ARM,  R44Specs.BAGGAGE_REAR_LH_LAT_ARM)

        // ── Add fuel (6 lbs per gallon) ───────────────────────────────
        val mainLbs = load.mainFuelGal * 6.0f
        val auxLbs  = load.auxFuelGal  * 6.0f
        add(mainLbs, R44Specs.MAIN_FUEL_LONG_ARM, R44Specs.MAIN_FUEL_LAT_ARM)
        add(auxLbs,  R44Specs.AUX_FUEL_LONG_ARM,  R44Specs.AUX_FUEL_LAT_ARM)

        // ── CG positions ──────────────────────────────────────────────
        val longCg = if (weight > 0f) longMoment / weight else 0f
        val latCg  = if (weight > 0f) latMoment  / weight else 0f

        // ── Overweight check ──────────────────────────────────────────
        val isOverweight = weight > R44Specs.MAX_GROSS_WEIGHT_LBS

        // ── Zero-fuel scenario (same load, fuel zeroed) ───────────────
        val zeroFuelScenario = computeZeroFuelOnly(load.copy(mainFuelGal = 0f, auxFuelGal = 0f))

        // The zeroFuel* fields hold the same load recomputed with main and aux fuel set to 0, so
        // they never exceed the totals above.
        return WbCalculationResult(
            totalWeightLbs         = weight,
            longCgIn               = longCg,
            latCgIn                = latCg,
            totalLongMoment        = longMoment,
            totalLatMoment         = latMoment,
            isOverMaxGross         = isOverweight,
            zeroFuelTotalWeightLbs = zeroFuelScenario.totalWeightLbs,
            zeroFuelLongCgIn       = zeroFuelScenario.longCgIn,
            zeroFuelLatCgIn        = zeroFuelScenario.latCgIn,
            zeroFuelTotalMoment    = zeroFuelScenario.totalLongMoment
        )
    }

    // ── Private helpers ───────────────────────────────────────────────

    /** Compute weight/CG/moment for the given state, ignoring its fuel. */
    private fun computeZeroFuelOnly(load: FlightLoadState): WbCalculationResult {
        // This repeats compute's accumulation without the fuel step. Any change to stations, arms
        // or removable equipment must be made in both places, or the zero-fuel figures drift from
        // the main result.
        var weight     = load.aircraft.baseEmptyWeightLbs
        var longMoment = weight * load.aircraft.baseEmptyLongArmIn
        var latMoment  = weight * load.aircraft.baseEmptyLatArmIn

        fun add(lbs: Float, longArmIn: Float, latArmIn: Float) {
            weight     += lbs
            longMoment += lbs * longArmIn
            latMoment  += lbs * latArmIn
        }

        fun deduct(spec: ComponentSpec) {
            weight     -= spec.weightLbs
            longMoment -= spec.weightLbs * spec.longArmIn
            latMoment  -= spec.weightLbs * spec.latArmIn
        }

        val eq = load.equipment
        if (eq.dualControlsRemoved)   deduct(R44Specs.REMOVABLE_LH_CONTROLS)
        if (eq.frontLeftDoorRemoved)  deduct(R44Specs.DOOR_FRONT_LEFT)
        if (eq.frontRightDoorRemoved) deduct(R44Specs.DOOR_FRONT_RIGHT)
        if (eq.aftLeftDoorRemoved)    deduct(R44Specs.DOOR_REAR_LEFT)
        if (eq.aftRightDoorRemoved)   deduct(R44Specs.DOOR_REAR_RIGHT)

        add(load.pilotWeightLbs,        R44Specs.FRONT_SEATS_LONG_ARM, R44Specs.RH_STATION_LAT_ARM)
        add(load.copilotWeightLbs,      R44Specs.FRONT_SEATS_LONG_ARM, R44Specs.LH_STATION_LAT_ARM)
        add(load.rearRightPaxWeightLbs, R44Specs.REAR_SEATS_LONG_ARM,  R44Specs.RH_STATION_LAT_ARM)
        add(load.rearLeftPaxWeightLbs,  R44Specs.REAR_SEATS_LONG_ARM,  R44Specs.LH_STATION_LAT_ARM)

        add(load.baggageFRWeightLbs, R44Specs.BAGGAGE_FRONT_LONG_ARM, R44Specs.BAGGAGE_FRONT_RH_LAT_ARM)
        add(load.baggageFLWeightLbs, R44Specs.BAGGAGE_FRONT_LONG_ARM, R44Specs.BAGGAGE_FRONT_LH_LAT_ARM)
        add(load.baggageRRWeightLbs, R44Specs.BAGGAGE_REAR_LONG_ARM,  R44Specs.BAGGAGE_REAR_RH_LAT_ARM)
        add(load.baggageRLWeightLbs, R44Specs.BAGGAGE_REAR_LONG_ARM,  R44Specs.BAGGAGE_REAR_LH_LAT_ARM)

        val longCg = if (weight > 0f) longMoment / weight else 0f
        val latCg  = if (weight > 0f) latMoment  / weight else 0f
        // The overweight test uses the same strict > as compute, so a weight exactly at max gross
        // is not flagged.
        return WbCalculationResult(
            totalWeightLbs  = weight,
            longCgIn        = longCg,
            latCgIn         = latCg,
            totalLongMoment = longMoment,
            totalLatMoment  = latMoment,
            isOverMaxGross  = weight > R44Specs.MAX_GROSS_WEIGHT_LBS
        )
    }

    /**
     * Serialise an [AircraftProfile] to a compact CSV string.
     */
    fun serializeProfile(profile: AircraftProfile): String =
        "${profile.tailNumber},${profile.baseEmptyWeightLbs},${profile.baseEmptyLongArmIn},${profile.baseEmptyLatArmIn}"

    /**
     * Deserialise the CSV string produced by [serializeProfile].
     * Falls back to factory defaults for any missing / unparseable field.
     */
    fun deserializeProfile(raw: String): AircraftProfile {
        // A comma inside the tail number shifts every later field, so those fields fall back to
        // defaults. A blank input still yields one element, giving a blank tail number, not the
        // default.
        val parts = raw.split(",")
        return AircraftProfile(
            tailNumber          = parts.getOrNull(0) ?: "N12345",
            baseEmptyWeightLbs  = parts.getOrNull(1)?.toFloatOrNull() ?: 1505.0f,
            baseEmptyLongArmIn  = parts.getOrNull(2)?.toFloatOrNull() ?: 106.2f,
            baseEmptyLatArmIn   = parts.getOrNull(3)?.toFloatOrNull() ?: 0.2f
        )
    }
}
