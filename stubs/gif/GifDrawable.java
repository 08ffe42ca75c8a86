// Stand-in for the image library's animated GIF drawable (outside library).
package gif;

public class GifDrawable {
    public final State state;

    public GifDrawable(GifFrameLoader loader) { state = new State(loader); }

    // The state that every drawable made from one GIF shares.
    public static final class State {
        public final GifFrameLoader loader;

        State(GifFrameLoader loader) { this.loader = loader; }
    }
}
