// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.banner;

public enum BannerSize {
    Size_320x50, Size_728x90, Size_300x250
}
