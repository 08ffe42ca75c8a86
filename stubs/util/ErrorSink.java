// Stand-in for Media3's Consumer callback under a second name: base.ValueConsumer, adding nothing.
package util;

public interface ErrorSink<T> extends base.ValueConsumer<T> {
}
