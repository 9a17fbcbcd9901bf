package com.taptap.sdk.kit.internal

import android.content.Context
import com.taptap.sdk.initializer.api.model.RegionType

/**
 * Set by the app before the library is used.
 */
object TapTapKit {
    lateinit var context: Context
    lateinit var regionType: RegionType
}
