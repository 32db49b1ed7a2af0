/*
 * Substitutes each bid's price for the literal ${AUCTION_PRICE} macro in its markup and notice URL
 * and builds a new response from the results. The decoder applies it right after parsing.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.ortb.model.BidResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * The dollar sign and braces are escaped so they match as literal characters, not as a regex
 * anchor and quantifier.
 */
private val AUCTION_PRICE_REGEX = Regex("\\$\\{AUCTION_PRICE\\}")

/** Replaces the auction price macro in each bid's markup and notice URL with the bid's price. */
internal fun BidResponse.applyAuctionPrice(): BidResponse {
    val seatBidsNew = seatBids.map { seatBid ->
        val bidsNew = seatBid.bids.map { bid ->
            val priceStr = bid.price.toString()
            Bid(
                adm = bid.adm.replace(AUCTION_PRICE_REGEX, priceStr),
                price = bid.price,
                nurl = bid.nurl?.replace(AUCTION_PRICE_REGEX, priceStr),
                ext = bid.ext
            )
        }
        SeatBid(bids = bidsNew)
    }
    return BidResponse(seatBids = seatBidsNew)
}
