// Stand-in for the Appodeal SDK: parses a price string.
package com.appodeal.ads.modules.common.internal.domain;

public final class ParsePriceUseCase {
}
