// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package sqlite;

import java.util.LinkedHashSet;

public class ConnectionTracker {
    public Object database;
    public Object helper;
    public int openCount;
    public LinkedHashSet<Thread> threads = new LinkedHashSet<>();
}
