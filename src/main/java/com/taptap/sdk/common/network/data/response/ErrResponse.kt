/*
 * Models an error response body decoded from JSON via kotlinx.serialization.
 */
package com.taptap.sdk.common.network.data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all four keys are present.
 */
@Serializable
data class ErrResponse(
    @SerialName("code")
    val code: Int,
    @SerialName("msg")
    val msg: String,
    @SerialName("error")
    val error: String,
    @SerialName("error_description")
    val description: String
)
