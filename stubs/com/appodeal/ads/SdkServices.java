// Stand-in for the Appodeal SDK: the SDK's services.
package com.appodeal.ads;

public final class SdkServices {
}
