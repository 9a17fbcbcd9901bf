/*
 * Serializable video data; missing fields decode as duration 0 and a thumbnail sized -1 by -1.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
public data class PinVideo (
    val duration: Long = 0,
    // 视频封面
    val thumbnail: Image = Image()
)
