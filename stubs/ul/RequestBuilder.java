// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package ul;

public class RequestBuilder {
    public final HeaderValues headers = new HeaderValues();
    public static class HeaderValues {
        public final java.util.Map<String, java.util.List<String>> values = new java.util.LinkedHashMap<>();
        public void appendAll(String name, java.util.List<String> newValues) {
            values.computeIfAbsent(name, k -> new java.util.ArrayList<>()).addAll(newValues);
        }
    }
}
