// Stand-in for the torrent download library's TorrentInfo (outside library, native).
package com.xunlei.downloadlib.parameter;

public class TorrentInfo {
    public final String path;

    public TorrentInfo(String path) { this.path = path; }

    // Binds a file to this torrent, so its play address can be built.
    public static Object a(TorrentInfo info, TorrentFileInfo file) {
        file.torrent = info.path;
        return file;
    }
}
