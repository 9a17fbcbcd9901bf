/*
 * Shows short toasts through TapTapKit's context, which must be set before any call.
 */
package com.taptap.sdk.kit.internal.utils

import android.widget.Toast
import com.taptap.sdk.kit.internal.TapTapKit

internal object TapToast {
    fun showToast(content: String?) {
        Toast.makeText(TapTapKit.context, content, Toast.LENGTH_SHORT).show()
    }
}
