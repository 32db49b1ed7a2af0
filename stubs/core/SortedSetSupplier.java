// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package core;

import kotlin.jvm.functions.Function0;

public class SortedSetSupplier {
    public Function0<?> supplier;
}
