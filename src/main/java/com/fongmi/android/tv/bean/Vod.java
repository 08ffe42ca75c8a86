package com.fongmi.android.tv.bean;

import android.text.TextUtils;

public class Vod {

    public String id, name, pic, remarks, action;
    public boolean folder;
    // The site that answered; set by the request, not part of the answer.
    public transient Site site;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPic() { return pic; }
    public String getRemarks() { return remarks; }
    public String getAction() { return action; }
    public boolean isAction() { return !TextUtils.isEmpty(action); }
    public boolean isFolder() { return folder; }
    public Site getSite() { return site; }
}
