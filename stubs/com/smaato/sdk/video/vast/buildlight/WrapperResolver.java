// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.buildlight;

import com.smaato.sdk.video.vast.parser.ParseError;

public final class WrapperResolver {
    private WrapperResolver() {
    }

    // Maps a parse error of a wrapper to its description.
    public static Object c(ParseError error) {
        return error.description;
    }
}
