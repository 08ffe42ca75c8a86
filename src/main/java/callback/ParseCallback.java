/*
 * Receives the play address found for key, with the headers to request it.
 */
package callback;

import java.util.Map;

public interface ParseCallback {
    void onParsed(String key, String url, Map<String, String> headers);
}
