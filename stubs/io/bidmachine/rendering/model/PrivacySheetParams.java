// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
}
