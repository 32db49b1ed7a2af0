/*
 * Picks one of eight orderings by kind for ranking tracks: kinds 0 to 2 compare audio, video and
 * text selection lists, 3 and 4 order video track infos two ways, 5 compares formats, and 6 and
 * any other kind compare integers with two different static comparators.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import java.util.Comparator;
import java.util.List;

public final class c implements Comparator {
    public final int b;

    public c(int kind) {
        this.b = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.b) {
            case 0:
                return DefaultTrackSelector.AudioTrackInfo.compareSelections((List) obj, (List) obj2);
            case 1:
                return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) obj, (List) obj2);
            case 2:
                return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
            case 3:
                return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 4:
                return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
            case 5:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            case 6:
                return DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
            // Kind 7 and every value outside 0 to 6 use this integer comparison.
            default:
                return DefaultTrackSelector.a((Integer) obj, (Integer) obj2);
        }
    }
}
