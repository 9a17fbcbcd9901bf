/*
 * Click listener that passes a click to listenerBlock only if at least interval milliseconds have
 * passed since the last click it passed on.
 */
package com.taptap.sdk.kit.internal.extensions

import android.view.View

class DebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit
) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With interval 500, clicks at 1000 and 1300 ms pass on only the first; a click at 1500
        // passes again.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            listenerBlock(v)
        }
    }
}
