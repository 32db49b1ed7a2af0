// Stand-in for the Appodeal SDK: the outcome of one ad load.
package com.appodeal.ads;

public enum LoadResult {
    Successful, NoFill, TimeOutReached, Exception, UndefinedAdapter, IncorrectAdunit, InvalidAssets, Unrecognized,
    Canceled, IncorrectCreative
}
