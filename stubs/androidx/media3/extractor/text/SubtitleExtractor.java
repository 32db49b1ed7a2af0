// Stand-in for media3's SubtitleExtractor (media3 is not in the build): collects parsed cues.
package androidx.media3.extractor.text;

import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor {
    final List<CuesWithTiming> samples = new ArrayList<>();

    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) {
        extractor.samples.add(cues);
    }
}
