// Stand-in for a bundled SDK's reflection helper (renamed by the bundler): whether a value is an array whose
// elements are of the given component type.
package reflection;

public final class TypeChecks {
    private TypeChecks() {}

    public static boolean isInstanceOf(Class<?> componentType, Object value) {
        return componentType != null && value != null && value.getClass().isArray()
                && componentType.isAssignableFrom(value.getClass().getComponentType());
    }
}
