// Stand-in for the Appodeal SDK: the context of one ad load.
package com.appodeal.ads.context;

public final class LoadContext {
}
