// Stand-in for the QuickJS wrapper's MapCreator (outside library): supplies the map a JS object becomes.
package com.whl.quickjs.wrapper;

import java.util.Map;

public interface MapCreator {
    Map get();
}
