package app.adapters;

import F6.d_2;

import I6.n_2;

import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Episode;

import e6.o_2;

import java.util.function.ToIntFunction;

import p0.u0_2;

// Discriminant-keyed dispatcher: mode selects which int value is read
public final class IntExtractor implements ToIntFunction {

    public final int mode;

    public IntExtractor(int mode) {
        this.mode = mode;
    }

    @Override
    public int applyAsInt(Object item) {
        // Modes 1 and 2 read the same field. Any mode outside 0–6, negatives included, takes the
        // default branch.
        switch (mode) {
            case 0:
                return ((u0_2) item).a;
            case 1:
                return ((d_2) item).c;
            case 2:
                return ((d_2) item).c;
            case 3:
                return ((n_2) item).x;
            case 4:
                return ((n_2) item).r;
            case 5:
                return ((Device) item).getType();
            case 6:
                return ((Episode.Rule) item).score();
            default:
                return ((o_2) item).a();
        }
    }
}
