/*
 * Immutable pair of an optional map position and an optional map name, fixed in the constructor;
 * either may be null and is only read afterwards.
 */
package app.pvp;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class MapTarget {

    @Nullable private final LatLng target;
    @Nullable private final String map;

    public MapTarget(
            @Nullable LatLng target,
            @Nullable String map
    ) {
        this.target = target;
        this.map = map;
    }

    public @Nullable String getMap() {
        return map;
    }

    public @Nullable LatLng getTarget() {
        return target;
    }
}
