// Stand-in for the stream-extractor library's stream item extractor of a conference-talk service (outside library).
package u6;

public class c_2 extends s6.b_2 {
    public c_2(com.grack.nanojson.JsonObject json) { super(json, "url"); }
}
