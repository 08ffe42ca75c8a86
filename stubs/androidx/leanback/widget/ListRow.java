// Stand-in for AndroidX leanback's ListRow (outside library).
package androidx.leanback.widget;

public class ListRow {
    private final ObjectAdapter adapter;

    public ListRow(ObjectAdapter adapter) { this.adapter = adapter; }

    public ObjectAdapter getAdapter() { return adapter; }
}
