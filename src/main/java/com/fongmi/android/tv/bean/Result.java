/*
 * Parses a site's JSON answer with Gson; an empty answer yields an empty Result instead of null,
 * and error builds one that carries only a message.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A site's answer: categories and their filters (home), a page of vods, or an action's message.
public class Result {

    /**
     * Maps the JSON key "class", which cannot be a Java field name.
     */
    @SerializedName("class")
    public List<Class> types = new ArrayList<>();
    public List<Vod> list = new ArrayList<>();
    public Map<String, List<Filter>> filters = new LinkedHashMap<>();
    public Style style;
    public int pagecount;
    public String msg;

    public static Result fromJson(String json) {
        Result result = new Gson().fromJson(json, Result.class);
        // Gson returns null for empty input; this spares callers a null check.
        return result == null ? new Result() : result;
    }

    public static Result error(String msg) {
        Result result = new Result();
        result.msg = msg;
        return result;
    }

    public List<Class> getTypes() { return types; }
    public List<Vod> getList() { return list; }
    public Map<String, List<Filter>> getFilters() { return filters; }
    /**
     * Falls back to the given style when the answer names none; the fallback may itself be null.
     */
    public Style getStyle(Style fallback) { return style != null ? style : fallback; }
    public int getPageCount() { return pagecount; }
    public String getMsg() { return msg; }
}
