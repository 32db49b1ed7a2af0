// Stand-in for an SDK error collector: the errors collected and the callback told of each.
package errorhandling;

public interface ErrorCallback {
    void onError(Exception exception);
}
