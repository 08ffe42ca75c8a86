// Stand-in for the stream-extractor library's playlist or podcast lockup extractor (outside library).
package G6;

public class d_2 extends m6.c_2 {
    public d_2(com.grack.nanojson.JsonObject json) { super(json, "contentId"); }
}
