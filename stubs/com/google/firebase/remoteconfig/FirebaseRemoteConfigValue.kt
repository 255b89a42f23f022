// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, not served).
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asLong(): Long
    fun asDouble(): Double
    fun asBoolean(): Boolean

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT or VALUE_SOURCE_REMOTE. */
    val source: Int
}
