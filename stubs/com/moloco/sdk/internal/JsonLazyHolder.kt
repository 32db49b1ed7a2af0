// Stand-in for the Moloco SDK's shared Json configuration: bid responses carry more fields than the
// SDK reads, so unknown keys are skipped.
package com.moloco.sdk.internal

import kotlinx.serialization.json.Json

object JsonLazyHolder {
    val json: Json by lazy { Json { ignoreUnknownKeys = true } }
}
