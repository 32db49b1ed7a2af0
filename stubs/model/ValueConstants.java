// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package model;

import com.google.firestore.v1.Value;

public final class ValueConstants {
    public static final Value maxValueType = Value.ofString("__max__");
    private ValueConstants() {}
}
