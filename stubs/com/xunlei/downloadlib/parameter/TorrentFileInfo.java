// Stand-in for the torrent download library's TorrentFileInfo (outside library, native).
package com.xunlei.downloadlib.parameter;

import java.util.Locale;

public class TorrentFileInfo {
    public final String name;
    public final long size;
    public final int index;
    public String torrent;

    public TorrentFileInfo(String name, long size, int index) {
        this.name = name;
        this.size = size;
        this.index = index;
    }

    public String getFileName() { return name; }

    public String getSize() { return String.format(Locale.US, "%.1f MB", size / 1048576.0); }

    // The address the local torrent player opens for this file of its torrent.
    public String getPlayUrl() { return "torrent://" + torrent + "?index=" + index; }
}
