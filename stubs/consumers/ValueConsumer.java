// Stand-in for a bundled SDK interface (renamed by the bundler): the members the bundled fragments implement.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
