/*
 * Converts objects to and from JSON through one static Gson shared by the helpers. The list and
 * map helpers build parameterized types at runtime, because a bare Class argument cannot tell Gson
 * the element type.
 */
package com.evrinix.zsrzstu.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public GsonUtils() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // Builds the type List<cls> at runtime; with List.class alone, Gson would fall back to its
        // default element types, such as maps.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        return gson.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> mList = new ArrayList();
        // The text must hold a top-level array, or getAsJsonArray throws; each element is then
        // converted on its own by a new Gson instead of the shared one.
        JsonArray array = (new JsonParser()).parse(json).getAsJsonArray();
        Gson elemGson = new Gson();
        for (JsonElement elem : array) {
            mList.add(elemGson.fromJson(elem, cls));
        }

        return mList;
    }

    public static <T> List<Map<String, T>> toListMap(String json, Class<T> cls) {
        // Nested type List<Map<String, cls>>; with cls = Integer, the text [{"a":1}] reads as a
        // one-element list.
        Type type = TypeToken.getParameterized(List.class, TypeToken.getParameterized(Map.class, String.class, cls).getType()).getType();
        return gson.fromJson(json, type);
    }

    public static <T> Map<String, T> toMap(String json, Class<T> cls) {
        Type type = TypeToken.getParameterized(Map.class, String.class, cls).getType();
        return gson.fromJson(json, type);
    }
}
