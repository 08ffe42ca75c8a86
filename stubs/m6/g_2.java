// Stand-in for the stream-extractor library's InfoItemsCollector (outside library).
package m6;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<b_2> b = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();

    public void a(Throwable error) { errors.add(error); }

    public b_2 j(c_2 extractor) throws p6.f_2 {
        if (extractor instanceof s6.b_2 && ((s6.b_2) extractor).ad()) throw new p6.e_2("Found an ad");
        return new b_2(extractor.get("title"), extractor.get(extractor.idKey));
    }
}
