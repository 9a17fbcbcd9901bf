/*
 * Serializable command record holding service, method and args strings; the defaults let decoding
 * succeed when a field is missing.
 */
package com.taptap.sdk.kit.internal.enginebridge.command

import android.support.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Command(
    val service: String = "",
    val method: String = "",
    val args: String = ""
)
