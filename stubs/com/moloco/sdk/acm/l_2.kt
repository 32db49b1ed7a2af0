// Stand-in for a Moloco SDK metrics event (obfuscated name l).
package com.moloco.sdk.acm

class l_2(@JvmField val name: String)
