// Stand-in for the core-library desugaring runtime's CompletionHandler (outside library).
package j$.nio.channels;

public interface CompletionHandler<V, A> {
    void completed(V result, A attachment);

    void failed(Throwable exc, A attachment);
}
