package com.fongmi.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Filters of each category, kept by type id; each grid gets its own copy to select in.
public class Cache {

    private static final HashMap<String, List<Filter>> FILTERS = new HashMap<>();

    public static void put(Class type) {
        if (type.getFilters() != null) FILTERS.put(type.getTypeId(), type.getFilters());
    }

    public static List<Filter> copy(String typeId) {
        List<Filter> list = FILTERS.get(typeId);
        if (list == null) return new ArrayList<>();
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(list), new TypeToken<List<Filter>>() {}.getType());
    }
}
