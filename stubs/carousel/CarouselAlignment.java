// Stand-in for the whynotimagecarousel item alignment (renamed by the bundler; not served).
package carousel;

public enum CarouselAlignment {
    START,
    CENTER
}
