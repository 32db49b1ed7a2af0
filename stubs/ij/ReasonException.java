// Stand-in for the DivKit exception that carries a reason (renamed by the bundler): the field ThrowableFormatter reads.
package ij;

public class ReasonException extends RuntimeException {
    public final Object reason;

    public ReasonException(Object reason, String message) {
        super(message);
        this.reason = reason;
    }
}
