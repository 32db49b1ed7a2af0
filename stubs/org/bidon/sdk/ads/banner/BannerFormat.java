// Stand-in for the Bidon SDK (not served): the banner formats.
package org.bidon.sdk.ads.banner;

public enum BannerFormat { Banner, LeaderBoard, MRec, Adaptive }
