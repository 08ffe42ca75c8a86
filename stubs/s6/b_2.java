// Stand-in for the stream-extractor library's StreamInfoItemExtractor (outside library).
package s6;

public class b_2 extends m6.c_2 {
    public b_2(com.grack.nanojson.JsonObject json, String idKey) { super(json, idKey); }

    public boolean ad() { return json.containsKey("adBadge"); }
}
