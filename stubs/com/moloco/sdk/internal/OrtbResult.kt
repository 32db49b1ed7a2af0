// Stand-in for the Moloco SDK's bid decode result: a decoded value or the error that stopped it.
package com.moloco.sdk.internal

sealed class OrtbResult

data class OrtbSuccess(val value: Any?) : OrtbResult()

data class OrtbFailure(val error: Throwable) : OrtbResult()
