// Stand-in for the stream-extractor library's InfoItemExtractor (outside library).
package org.schabi.newpipe.extractor;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

/**
 * An interface in the library, but here a class that reads JSON keys directly.
 */
public class InfoItemExtractor {
    public final JsonObject json;
    final String idKey;

    public InfoItemExtractor(JsonObject json, String idKey) {
        this.json = json;
        this.idKey = idKey;
    }

    String get(String key) throws ParsingException {
        String value = json.getString(key, null);
        if (value == null) throw new ParsingException("Could not get " + key);
        return value;
    }
}
