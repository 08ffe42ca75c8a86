/*
 * Tests whether an element's type number equals the expected value given at construction, reading
 * it from a track group's media group when mode is 0 and from a Parse's getType for every other
 * mode.
 */
package app.adapters;

import com.fongmi.android.tv.bean.Parse;

import java.util.function.Predicate;

import androidx.media3.common.Tracks;

// Discriminant-keyed dispatcher: mode selects which type value is compared
public final class IntMatchPredicate implements Predicate {

    public final int mode;
    public final int expected;

    public IntMatchPredicate(int expected, int mode) {
        this.mode = mode;
        this.expected = expected;
    }

    @Override
    public boolean test(Object item) {
        if (mode == 0) {
            return ((Tracks.Group) item).mediaTrackGroup.type == expected;
        } else {
            return ((Parse) item).getType().intValue() == expected;
        }
    }
}
