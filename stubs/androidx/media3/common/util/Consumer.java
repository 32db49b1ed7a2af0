// Stand-in for media3's Consumer (media3 is not in the build).
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
