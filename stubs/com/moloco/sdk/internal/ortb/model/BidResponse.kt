// Stand-in for the Moloco SDK's OpenRTB bid response model, with the OpenRTB field names.
package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BidResponse(@SerialName("seatbid") val seatBids: List<SeatBid>)

@Serializable
data class SeatBid(@SerialName("bid") val bids: List<Bid>)

@Serializable
data class Bid(val adm: String, val price: Float, val nurl: String? = null, val ext: JsonObject? = null)
