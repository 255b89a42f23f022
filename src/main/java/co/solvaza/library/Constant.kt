/*
 * Holds app-wide constants: policy and terms page addresses, a vibration duration and an SKU
 * string.
 */
package co.solvaza.library

val PRIVACY_POLICY: String
    get() = "http://studio.example/privacy-policy/"

val TERM_AND_CONDITIONS: String
    get() = "http://studio.example/terms-of-use/"

val VIBRATION_DURATION: Long = 35

val LIFE_TIME_SKU: String
    get() = "lifetime"
