// Stand-in for the Appodeal LevelPlay adapter: one mediated network adapter.
package com.appodeal.ads.adapters.level_play.mediation;

public interface MediationAdapter {
}
