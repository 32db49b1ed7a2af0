// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package errors;

public class ErrorModel {
    public final int code;
    public ErrorModel(int code) {
        this.code = code;
    }
}
