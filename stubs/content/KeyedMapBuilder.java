// Stand-in for Guava's ImmutableMap.Builder.
package content;

import java.util.*;

public class KeyedMapBuilder extends ArrayList<Object[]> {
    public KeyedMapBuilder(int expectedSize) { super(expectedSize); }

    /**
     * Accepts null keys and values, where Guava's builder throws NullPointerException.
     */
    public void put(Object key, Object value) { add(new Object[] {key, value}); }

    public Map<Object, Object> build(boolean throwIfDuplicateKeys) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (Object[] e : this) {
            if (map.put(e[0], e[1]) != null && throwIfDuplicateKeys) throw new IllegalArgumentException("Multiple entries with same key: " + e[0]);
        }
        return Collections.unmodifiableMap(map);
    }
}
