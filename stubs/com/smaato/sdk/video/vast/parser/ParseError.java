// Stand-in for an internal class of the Smaato ad SDK (not served): only the members the bundled fragments use.
package com.smaato.sdk.video.vast.parser;

public final class ParseError {
    public final String description;

    public ParseError(String description) {
        this.description = description;
    }
}
