/*
 * Wraps a CuesSink so it can serve as either of two Consumer interfaces, one from media3 and one
 * from the bidmachine copy of media3. The mode chosen at construction decides which CuesWithTiming
 * class accept casts to, and the cue is then handed to the matching overload of the sink's a
 * method.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import output.CuesSink;

public final class b implements Consumer, io.bidmachine.media3.common.util.Consumer {
    public final CuesSink sink;
    // Selects which CuesWithTiming type is accepted.
    public final int mode;

    public b(CuesSink sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Mode 0 accepts only the media3 type, and any other mode accepts only the bidmachine
        // type. Passing the other type throws ClassCastException.
        switch (this.mode) {
            case 0:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                this.sink.a(cuesWithTiming);
                return;
            default:
                io.bidmachine.media3.extractor.text.CuesWithTiming cuesWithTiming2 = (io.bidmachine.media3.extractor.text.CuesWithTiming) obj;
                this.sink.a(cuesWithTiming2);
                return;
        }
    }
}
