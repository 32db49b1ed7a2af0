// Stand-in for a bundled shape-edge subtype (renamed by the bundler): only its type is checked.
package app.support;

public interface EdgeVariant {
}
