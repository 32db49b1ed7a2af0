// Stand-in for a bundled Moloco SDK metrics event (obfuscated name h).
package com.moloco.sdk.acm

class h_2(@JvmField val name: String)
