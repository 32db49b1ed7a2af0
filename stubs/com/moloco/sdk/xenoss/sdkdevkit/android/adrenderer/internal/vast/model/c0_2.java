// Stand-in for an internal class of the Moloco SDK (not served): a VAST tracking event key.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

public class c0_2 {
}
