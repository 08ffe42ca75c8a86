// Stand-in for the stream-extractor library's compact video item extractor (outside library).
package G6;

public class m_2 extends s6.b_2 {
    public m_2(com.grack.nanojson.JsonObject json, d6.S_2 parser) { super(json, "videoId"); }
}
