/*
 * Keeps one shared RequestFactory and one Gson for turning requests into string-valued parameter
 * maps that keep insertion order. Text, numbers, booleans and characters become their plain
 * string, and any other value is written as JSON text. upload wraps a single file as a multipart
 * form part named "file".
 */
package com.ixretro.teenagerapp.http.util;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns request objects (http.request.*Req, entity.*Req) into parameter maps: one entry per
 * non-null field, named as the field. GET calls send the map as the query; POST calls send it
 * as the JSON body (HttpUitls shapes it into the Api method's @Body type).
 */
public class RequestFactory {
    private static final RequestFactory INSTANCE = new RequestFactory();
    private final Gson gson = new Gson();

    private RequestFactory() {
    }

    public static RequestFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A null request gives an empty map. A map request keeps only entries whose key and value are
     * both non-null. Any other object is read field by field, starting at its own class and
     * walking up, so a field declared in a subclass takes the name before a same-named superclass
     * field.
     */
    public LinkedHashMap<String, String> getRequest(Object req) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (req == null) return map;
        if (req instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) req).entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    map.put(String.valueOf(e.getKey()), toText(e.getValue()));
                }
            }
            return map;
        }
        // The walk stops before Object, so only the request's own class hierarchy is read.
        for (Class<?> c = req.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static and transient fields are not sent. A name already present is skipped,
                // which lets the subclass field win.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || map.containsKey(f.getName())) continue;
                try {
                    // Makes private request fields readable.
                    f.setAccessible(true);
                    Object v = f.get(req);
                    if (v != null) map.put(f.getName(), toText(v));
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // an inaccessible field is simply not sent
                }
            }
        }
        return map;
    }

    public LinkedHashMap<String, String> postRequest(Object req) {
        // POST bodies use exactly the same map as GET queries.
        return getRequest(req);
    }

    public MultipartBody upload(File file) {
        // The content type is guessed from the file name (a ".png" name gives image/png). An
        // unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();
    }

    /**
     * For example, Integer 2 becomes "2", true becomes "true", and a List of "a" and "b" becomes
     * the JSON text ["a","b"].
     */
    private String toText(Object v) {
        if (v instanceof CharSequence || v instanceof Number || v instanceof Boolean || v instanceof Character) {
            return String.valueOf(v);
        }
        return gson.toJson(v);
    }
}
