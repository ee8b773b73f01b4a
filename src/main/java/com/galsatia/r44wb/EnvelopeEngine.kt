package com.galsatia.r44wb

/**
 * The lateral envelope's X axis is longitudinal arm in centimeters.
 */
const val CENTIMETER_PER_INCH = 2.54f
