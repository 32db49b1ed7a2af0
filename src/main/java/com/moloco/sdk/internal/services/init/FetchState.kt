/*
 * Holds an init result alongside a fetch-type string, compared and hashed by both fields, so two
 * states with equal parts are interchangeable as keys or set members.
 */
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.internal.OrtbResult

internal class FetchState(
    val sdkInitResult: OrtbResult, val fetchType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FetchState) return false
        if (other.sdkInitResult != this.sdkInitResult) return false
        if (other.fetchType != this.fetchType) return false
        return true
    }

    /**
     * This stays consistent with equals only while OrtbResult's own equals and hashCode agree with
     * each other.
     */
    override fun hashCode(): Int {
        var result = sdkInitResult.hashCode()
        result = 31 * result + fetchType.hashCode()
        return result
    }

    override fun toString(): String = "FetchState(sdkInitResult=$sdkInitResult, fetchType=$fetchType)"
}
