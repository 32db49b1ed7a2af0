// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package ll;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class HeaderRules {
    public static final Set<String> separateValueHeaders = new HashSet<>(Arrays.asList("Set-Cookie"));
    private HeaderRules() {}
}
