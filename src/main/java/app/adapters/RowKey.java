/*
 * Keeps a track group and an int index in final fields and compares instances by both, so they can
 * serve as hash keys.
 */
package app.adapters;

import androidx.media3.common.Tracks;

// Pairs a value with an index; equality and hashing cover both
public final class RowKey extends androidx.leanback.widget.a_2 {

    public final Tracks.Group value;
    public final int index;
	
	public RowKey(Tracks.Group value, int index) {
        this.value = value;
        this.index = index;
    }
	
	@Override
    public boolean equals(Object o) {
        if (o instanceof RowKey) {
            RowKey that = (RowKey) o;
            return index == that.index &&
                   java.util.Objects.equals(value, that.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the two as 31 * index + group hash, so index 2 with group hash 5 gives 67; a
        // null group hashes to 0, in line with equals.
        return 31 * index + java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        // The fields print under the labels "a" and "b", giving text such as RowKey[a=..., b=3].
        String[] keys = "a;b".split(";");
        Object[] values = new Object[]{value, index};

        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append("[");

        for (int i = 0; i < keys.length; i++) {
            sb.append(keys[i]).append("=").append(values[i]);
            if (i != keys.length - 1) sb.append(", ");
        }

        sb.append("]");
        return sb.toString();
    }
}
