// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package ki;

public enum ValueType {
    BOOLEAN, INTEGER, NUMBER, STRING, COLOR, URL, DICT, ARRAY
}
