// Stand-in for the extractor's JSON library's JsonObject (outside library).
package U4;

import java.util.LinkedHashMap;

public class c_2 extends LinkedHashMap<String, Object> {
    public c_2 e(String key) { return get(key) instanceof c_2 ? (c_2) get(key) : new c_2(); }

    public String f(String key, String def) { return get(key) instanceof String ? (String) get(key) : def; }
}
