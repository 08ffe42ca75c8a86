package app.adapters;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import media.TrackSet;
import p0.p0_2;
import p0.s0_2;

// Pairs each group with its mapped index (if any) and hands the result to the sink
public final class ResultCollector implements BiConsumer {

    public final HashMap indexMap;
    public final s0_2 sink;

    public ResultCollector(HashMap indexMap, s0_2 sender) {
        this.indexMap = indexMap;
        this.sink = sender;
    }

    @Override
    public void accept(Object keyObject, Object groupObject) {
        Integer key = (Integer) keyObject;
        TrackSet group = (TrackSet) groupObject;
        // A key that is absent or mapped to null gives an empty list. Every group still reaches
        // the sink, with at most one index.
        Integer index = (Integer) indexMap.get(key);
        List<Integer> list;
        if (index != null) {
            list = Collections.singletonList(index);
        } else {
            list = Collections.emptyList();
        }
        p0_2 selection = new p0_2(group, list);
        sink.h(selection);
    }
}
