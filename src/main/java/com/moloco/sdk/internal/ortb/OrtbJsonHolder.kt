package com.moloco.sdk.internal.ortb

import kotlinx.serialization.json.Json

/**
 * Wraps a kotlinx Json instance so decoders receive their configuration as a dependency.
 */
class OrtbJsonHolder(val json: Json)
