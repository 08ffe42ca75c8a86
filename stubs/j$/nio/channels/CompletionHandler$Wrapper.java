// Stand-in for the core-library desugaring runtime's CompletionHandler converter (outside library).
package j$.nio.channels;

public final class CompletionHandler$Wrapper<V, A> implements java.nio.channels.CompletionHandler<V, A> {
    public final CompletionHandler<V, A> handler;

    CompletionHandler$Wrapper(CompletionHandler<V, A> handler) {
        this.handler = handler;
    }

    public static java.nio.channels.CompletionHandler convert(CompletionHandler handler) { return handler == null ? null : new CompletionHandler$Wrapper(handler); }

    @Override
    public void completed(V result, A attachment) { handler.completed(result, attachment); }

    @Override
    public void failed(Throwable exc, A attachment) { handler.failed(exc, attachment); }
}
