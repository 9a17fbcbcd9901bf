/*
 * Serializable video model pairing a VideoInfo with a thumbnail Image; keys missing from JSON
 * decode to default instances.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Video(
    @SerialName("info")
    val info: VideoInfo = VideoInfo(),
    @SerialName("thumbnail")
    val thumbnail: Image = Image()
)
