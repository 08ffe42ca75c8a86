package app.live;

import com.fongmi.android.tv.bean.Live;

// A live source's text must be an M3U list or a TXT list with at least one "name,address" line.
public class LiveValidator {

    public static void validate(Live live, String text) throws Exception {
        if (text != null && (text.trim().startsWith("#EXTM3U") || text.matches("(?s).*[^,\\n]+,\\w+://\\S+.*"))) return;
        throw new Exception("Not a channel list: " + live.name);
    }
}
