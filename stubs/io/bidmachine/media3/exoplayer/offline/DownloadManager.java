// Stand-in for an internal class of the BidMachine SDK (not served; its media3 is shaded): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadManager {
    public int notMetRequirements;
    public static void b(DownloadManager manager, io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher watcher, int notMet) { manager.notMetRequirements = notMet; }
}
