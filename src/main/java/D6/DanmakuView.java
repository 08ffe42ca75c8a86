// The app's danmaku component: takes the sources to load, in order; it draws nothing here.
package D6;

import com.fongmi.android.tv.bean.Danmaku;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView {
    public final List<String> loaded = new ArrayList<>();

    public void load(Danmaku danmaku) { loaded.add(danmaku.url); }
}
