/*
 * Serializable image size; a missing width or height decodes as -1.
 */
package com.taptap.sdk.common.model

import kotlinx.serialization.Serializable

@Serializable
public data class ImageInfo(
    val width: Int = -1,
    val height: Int = -1
)

public typealias Image = ImageInfo
