// Stand-in for the app's danmaku component whose name was lost: loads the chosen danmaku source.
package D6;

import com.fongmi.android.tv.bean.Danmaku;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> loaded = new ArrayList<>();

    public void a(Danmaku danmaku) { loaded.add(danmaku.url); }
}
