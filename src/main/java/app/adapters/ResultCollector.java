/*
 * Turns each key and track group pair it receives into a track selection override on a shared
 * parameters builder, choosing the track index that indexMap holds for that key.
 */
package app.adapters;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import media.TrackSet;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

// Pairs each group with its mapped index (if any) and hands the result to the sink
public final class ResultCollector implements BiConsumer {

    public final HashMap indexMap;
    public final TrackSelectionParameters.Builder sink;

    public ResultCollector(HashMap indexMap, TrackSelectionParameters.Builder sender) {
        this.indexMap = indexMap;
        this.sink = sender;
    }

    @Override
    public void accept(Object keyObject, Object groupObject) {
        Integer key = (Integer) keyObject;
        TrackSet group = (TrackSet) groupObject;
        // A key absent from indexMap, or mapped to null, gives an override with no tracks for that
        // group; key 2 mapped to 0 selects track 0.
        Integer index = (Integer) indexMap.get(key);
        List<Integer> list;
        if (index != null) {
            list = Collections.singletonList(index);
        } else {
            list = Collections.emptyList();
        }
        TrackSelectionOverride selection = new TrackSelectionOverride(group, list);
        sink.addOverride(selection);
    }
}
