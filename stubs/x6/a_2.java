// Stand-in for the stream-extractor library's live-stream entry of a conference-talk service (outside library).
package x6;

public class a_2 {
    public final com.grack.nanojson.JsonObject stream, url;
    public final String key;

    public a_2(com.grack.nanojson.JsonObject stream, String key, com.grack.nanojson.JsonObject url) {
        this.stream = stream;
        this.key = key;
        this.url = url;
    }
}
