// Stand-in for media3's MediaItem.
package common;

public class MediaEntry {
    public String mediaId, title;

    public MediaEntry(String mediaId, String title) { this.mediaId = mediaId; this.title = title; }
}
