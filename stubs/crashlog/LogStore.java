// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package crashlog;

public interface LogStore {
    byte[] logAsBytes();

    String logAsText();

    void writeLog(long timestamp, String message);

    void closeLog();

    void deleteLog();
}
