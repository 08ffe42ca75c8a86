// Stand-in for Media3's Consumer callback under a third name: base.ValueConsumer, adding nothing.
// It extends ErrorSink, so one util.Consumer passes every cast to the three names.
package util;

public interface Consumer<T> extends ErrorSink<T> {
}
