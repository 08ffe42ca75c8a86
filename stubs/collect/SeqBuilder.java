// Stand-in for Guava's ImmutableList.Builder.
package collect;

import java.util.ArrayList;

public class SeqBuilder extends ArrayList<Object> {
    public ItemList<Object> build() { return new ItemList<>(toArray()); }
}
