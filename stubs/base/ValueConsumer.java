// Stand-in for Media3's Consumer callback (outside library); util.ErrorSink and util.Consumer are this same interface.
package base;

public interface ValueConsumer<T> {
    void accept(T value);
}
