// Stand-in for the Appodeal SDK API model: the kind of network connection.
package com.appodeal.ads.api;

public enum ConnectionType { CONNECTIONTYPE_UNKNOWN, ETHERNET, WIFI, MOBILE_UNKNOWN, MOBILE_2G, MOBILE_3G, MOBILE_4G }
