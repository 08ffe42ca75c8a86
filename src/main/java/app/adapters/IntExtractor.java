/*
 * Reads one int from each element passed to applyAsInt, with the field or getter chosen by the
 * mode fixed at construction, so one class can stand in for several ToIntFunction key extractors,
 * such as those used for comparators or sums.
 */
package app.adapters;

import androidx.media3.common.Tracks;

import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Episode;

import e6.o_2;

import java.util.function.ToIntFunction;

import org.schabi.newpipe.extractor.services.youtube.YoutubeDescriptionHelper;
import org.schabi.newpipe.extractor.stream.VideoStream;

// Discriminant-keyed dispatcher: mode selects which int value is read
public final class IntExtractor implements ToIntFunction {

    public final int mode;

    public IntExtractor(int mode) {
        this.mode = mode;
    }

    @Override
    public int applyAsInt(Object item) {
        switch (mode) {
            case 0:
                return ((Tracks.Group) item).length;
            case 1:
                return ((YoutubeDescriptionHelper.Run) item).pos;
            case 2:
                return ((YoutubeDescriptionHelper.Run) item).pos;
            case 3:
                return ((VideoStream) item).height;
            case 4:
                return ((VideoStream) item).fps;
            case 5:
                return ((Device) item).getType();
            case 6:
                return ((Episode.Rule) item).score();
            default:
                // Any mode not listed above, including negative ones, lands here, and the element
                // must then be of the cast type or a ClassCastException is thrown.
                return ((o_2) item).cost();
        }
    }
}
