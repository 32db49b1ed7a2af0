// Stand-in for a renamed Firebase internal interface; no member of it is called.
package app.handlers;

public interface ResultHandler {
}
