// Stand-in for the stream-extractor library's InfoItemExtractor (outside library).
package m6;

public class c_2 {
    public final com.grack.nanojson.JsonObject json;
    final String idKey;

    public c_2(com.grack.nanojson.JsonObject json, String idKey) {
        this.json = json;
        this.idKey = idKey;
    }

    String get(String key) throws p6.f_2 {
        String value = json.getString(key, null);
        if (value == null) throw new p6.f_2("Could not get " + key);
        return value;
    }
}
