// The app's danmaku component (its name was not kept): takes the sources to load, in order; it draws nothing here.
package D6;

import com.fongmi.android.tv.bean.Danmaku;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> loaded = new ArrayList<>();

    public void a(Danmaku danmaku) { loaded.add(danmaku.url); }
}
