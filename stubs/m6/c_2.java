// Stand-in for the stream-extractor library's InfoItemExtractor (outside library).
package m6;

public class c_2 {
    public final U4.c_2 json;
    final String idKey;

    public c_2(U4.c_2 json, String idKey) {
        this.json = json;
        this.idKey = idKey;
    }

    String get(String key) throws p6.f_2 {
        String value = json.f(key, null);
        if (value == null) throw new p6.f_2("Could not get " + key);
        return value;
    }
}
