// Stand-in for the stream-extractor library's ItagItem (outside library).
package org.schabi.newpipe.extractor.services.youtube;

import java.util.Locale;
import org.schabi.newpipe.extractor.MediaFormat;

public class ItagItem {
    public int id, averageBitrate = -1, audioTrackType;
    public MediaFormat mediaFormat;
    public String audioTrackId, resolutionString;
    public Locale audioLocale;
}
