// Stand-in for MediaSessionCompat.QueueItem.
package compat;

import android.media.MediaDescription;

public class QueueEntry {
    public MediaDescription description;
    public long queueId;

    /**
     * Lacks QueueItem's null-description and -1 id checks.
     */
    public QueueEntry(Object item, MediaDescription description, long queueId) { this.description = description; this.queueId = queueId; }
}
