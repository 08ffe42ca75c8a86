// Stand-in for the stream-extractor library's live-stream entry of a conference-talk service (outside library).
package x6;

public class a_2 {
    public final U4.c_2 stream, url;
    public final String key;

    public a_2(U4.c_2 stream, String key, U4.c_2 url) {
        this.stream = stream;
        this.key = key;
        this.url = url;
    }
}
