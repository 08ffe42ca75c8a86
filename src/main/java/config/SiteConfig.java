package config;

import com.fongmi.android.tv.bean.Site;

// The sites' config: current is the home site.
public class SiteConfig {

    public Site current;
}
