// Stand-in for the Appodeal SDK: why an ad failed to load.
package com.appodeal.ads.networking;

public enum LoadingError { NoFill, InternalError, IncorrectAdunit, TimeoutError, ConnectionError, RequestError }
