// Stand-in for the stream-extractor library's video lockup extractor (outside library).
package G6;

public class p_2 extends s6.b_2 {
    public p_2(com.grack.nanojson.JsonObject json, d6.S_2 parser) { super(json, "contentId"); }
}
