// Stand-in for the stream-extractor library's InfoItem (outside library).
package org.schabi.newpipe.extractor;

public class InfoItem {
    public final String name, id;

    public InfoItem(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
