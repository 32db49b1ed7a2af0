// Stand-in for the Mintegral SDK (not served): one ad campaign.
package com.mbridge.msdk.out;

public class Campaign {
}
