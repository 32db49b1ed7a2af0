// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.banner;

public class BannerRequest {
    public final Builder builder;
    public android.content.Context requestedWith;
    BannerRequest(Builder builder) { this.builder = builder; }
    /**
     * Only stores the context; the BidMachine SDK's request starts loading an ad.
     */
    public void request(android.content.Context context) { requestedWith = context; }
    public static class Builder { public String networks;
    public BannerSize size;
    public io.bidmachine.PriceFloorParams priceFloorParams;
    public Object customParams;
    public int loadingTimeOut;
    public BannerListener listener;
    public String bidPayload;
    public Builder setNetworks(String networks) { this.networks = networks; return this; }
    public Builder setSize(BannerSize size) { this.size = size; return this; }
    public Builder setPriceFloorParams(io.bidmachine.PriceFloorParams params) { this.priceFloorParams = params; return this; }
    public Builder setCustomParams(Object params) { this.customParams = params; return this; }
    public Builder setLoadingTimeOut(int timeOut) { this.loadingTimeOut = timeOut; return this; }
    public Builder setListener(BannerListener listener) { this.listener = listener; return this; }
    /**
     * Returns null on an empty payload, unlike the BidMachine builder, which returns itself.
     */
    public Builder setBidPayload(String payload) { if (payload.isEmpty()) return null; this.bidPayload = payload; return this; }
    public BannerRequest build() { return new BannerRequest(this); } }
}
