/*
 * Serves as a function object that wraps the shared JsonLazyHolder.json in a new OrtbJsonHolder on
 * each call.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.JsonLazyHolder

object OrtbJsonHolderProvider : () -> OrtbJsonHolder {
    override fun invoke(): OrtbJsonHolder {
        return OrtbJsonHolder(JsonLazyHolder.json)
    }
}
