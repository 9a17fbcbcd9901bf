/*
 * Serializable video metadata whose duration decodes to 0 when omitted from JSON.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VideoInfo(
    @SerialName("duration")
    val duration: Long = 0L
)
