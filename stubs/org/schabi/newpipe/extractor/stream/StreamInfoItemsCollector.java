// Stand-in for the stream-extractor library's StreamInfoItemsCollector (outside library).
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.InfoItemsCollector;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class StreamInfoItemsCollector extends InfoItemsCollector {
    public InfoItem extract(StreamInfoItemExtractor extractor) throws ParsingException { return super.extract(extractor); }
}
