// Stand-in for an SDK error collector: the errors collected and the callback told of each.
package errorcollecting;

public class ErrorCollector {
    public final java.util.List<Exception> errors = new java.util.ArrayList<>();
    public final errorhandling.ErrorCallback listener;
    public ErrorCollector(errorhandling.ErrorCallback listener) { this.listener = listener; }
}
