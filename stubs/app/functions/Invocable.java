// Stand-in for a renamed Firebase internal interface; no member of it is called.
package app.functions;

public interface Invocable {
}
