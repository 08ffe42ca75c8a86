// Stand-in for the stream-extractor library's InfoItemsCollector (outside library).
package org.schabi.newpipe.extractor;

import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.exceptions.FoundAdException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class InfoItemsCollector {
    public final List<InfoItem> itemList = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();

    public void addError(Throwable error) { errors.add(error); }

    /**
     * Abstract in the library, but here it rejects ads and reads the title and id.
     */
    public InfoItem extract(InfoItemExtractor extractor) throws ParsingException {
        if (extractor instanceof StreamInfoItemExtractor && ((StreamInfoItemExtractor) extractor).isAd()) throw new FoundAdException("Found an ad");
        return new InfoItem(extractor.get("title"), extractor.get(extractor.idKey));
    }
}
