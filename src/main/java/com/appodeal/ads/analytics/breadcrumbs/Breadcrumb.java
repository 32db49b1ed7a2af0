/*
 * Builds one analytics breadcrumb as a key plus a small data map. The constructor that is used
 * fixes kind, and both getKey and getData branch on it. Kind 0 carries a state label and a screen
 * name, and kind 1 carries a request label and an optional ad type.
 */
package com.appodeal.ads.analytics.breadcrumbs;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

import java.util.Map;

import kotlin.Pair;

// kind 0: navigation breadcrumb, kind 1: network API request breadcrumb
public final class Breadcrumb implements BreadcrumbSource {
    public final int kind;
    public final String label;
    public final Object payload;

    public Breadcrumb(AdType adType, String label) {
        this.kind = 1;
        this.label = label;
        this.payload = adType;
    }

    public Breadcrumb(String label, String screen) {
        this.kind = 0;
        this.label = label;
        this.payload = screen;
    }

    @Override
    public final Map getData() {
        switch (this.kind) {
            case 0:
                // The cast to String holds because only the (String, String) constructor sets kind
                // 0, and it stores the screen in payload.
                return kotlin.collections.MapsKt.mapOf(new Pair("State", this.label), new Pair("Screen", (String) this.payload));
            // Any kind other than 0 takes this branch, though the constructors only ever set 0 or
            // 1.
            default:
                {
                    kotlin.collections.builders.MapBuilder map = new kotlin.collections.builders.MapBuilder();
                    map.put("Request", this.label);
                    AdType adType = (AdType) this.payload;
                    // A null ad type just leaves out the "Ad type" entry; for example, a request
                    // label "init" with no ad type gives the map {Request=init}.
                    if (adType != null) {
                        map.put("Ad type", adType.getDisplayName());
                    }
                    return map.build();
                }
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            case 0:
                return "Navigation";
            default:
                return "Network API";
        }
    }
}
