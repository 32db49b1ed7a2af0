// Stand-in for the MobileFuse SDK (not served): the media type of an ad markup.
package com.mobilefuse.sdk.network.model;

public enum AdmMediaType { BANNER, VIDEO, NATIVE }
