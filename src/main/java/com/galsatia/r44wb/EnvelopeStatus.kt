/*
 * Outcome of the envelope checks: a flag per envelope, an overall verdict, and warning texts.
 */
package com.galsatia.r44wb

data class EnvelopeStatus(
    val isWithinLongEnvelope: Boolean,
    val isWithinLatEnvelope: Boolean,
    val isSafe: Boolean,
    val warningMessages: List<String>
)
