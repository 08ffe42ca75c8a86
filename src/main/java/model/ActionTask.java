package model;

import com.fongmi.android.tv.bean.Result;

import config.VodConfig;

import java.util.concurrent.Callable;

// Kind 0 runs a vod's action on its site; kind 1 searches the site for a keyword.
public final class ActionTask implements Callable<Result> {

    private final String key, text;
    private final int kind;

    public ActionTask(String key, String text, int kind) {
        this.key = key;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Result call() throws Exception {
        return CategoryTask.fetch(VodConfig.instance.getSite(key), kind == 0 ? "ac" : "wd", text);
    }
}
