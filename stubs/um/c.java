// Stand-in for an outside observer type that R8 renamed um.c and that no served package has:
// the last arm of DispatchingFailureListener reports a failure to it, then its completion.
package um;

public interface c {
    void onError(Exception e);

    void onComplete();
}
