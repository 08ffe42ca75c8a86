package config;

import com.fongmi.android.tv.bean.Live;

// The live sources' config: current is the source in use.
public class LiveConfig {

    public Live current;
}
