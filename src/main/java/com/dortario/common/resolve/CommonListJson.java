/*
 * Parses a reply the same way as CommonJson, reading state, errno and errmsg by hand with its
 * stringOf helper, but reads values as a list. values is read only when it is a JSON array. An
 * object, string or null there leaves getValues() null instead of failing.
 */
package com.dortario.common.resolve;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the older services whose values are a list.
 */
public class CommonListJson<T> implements Serializable {
    private int state;
    private String errno;
    private String errmsg;
    private List<T> values;

    /** The reply with its values read as a list of clazz. */
    public static <T> CommonListJson<T> fromJson(String json, Class<T> clazz) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        CommonListJson<T> result = new CommonListJson<>();
        // A missing or null state gives 0.
        result.state = object.has("state") && !object.get("state").isJsonNull() ? object.get("state").getAsInt() : 0;
        result.errno = CommonJson.stringOf(object.get("errno"));
        result.errmsg = CommonJson.stringOf(object.get("errmsg"));
        JsonElement values = object.get("values");
        if (values != null && values.isJsonArray()) {
            // The element type is erased at run time, so TypeToken builds the List-of-clazz type
            // that Gson needs; List.class alone would yield untyped maps.
            result.values = new Gson().fromJson(values, TypeToken.getParameterized(List.class, clazz).getType());
        }
        return result;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values;
    }
}
