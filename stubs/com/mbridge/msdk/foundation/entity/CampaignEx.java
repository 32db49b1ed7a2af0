// Stand-in for the Mintegral SDK (not served): a campaign with its encoded video URL.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private String videoUrlEncode;

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }

    public void setVideoUrlEncode(String videoUrlEncode) {
        this.videoUrlEncode = videoUrlEncode;
    }
}
