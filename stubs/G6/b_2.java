// Stand-in for the stream-extractor library's mix or playlist item extractor (outside library).
package G6;

public class b_2 extends m6.c_2 {
    public b_2(com.grack.nanojson.JsonObject json) { super(json, "playlistId"); }
}
