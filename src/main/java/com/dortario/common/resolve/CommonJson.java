/*
 * Turns a reply string into a CommonJson in one pass. The envelope fields are read by hand from a
 * parsed JsonObject, and only the values part goes through Gson as the given class. Missing or
 * null fields become 0 or null instead of failing.
 */
package com.dortario.common.resolve;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * Reply of the older services: state 1 is success with the payload in values; state 0 is a
 * failure with errno and errmsg.
 */
public class CommonJson<T> implements Serializable {
    private int state;
    private String errno;
    private String errmsg;
    private T values;

    /** The reply with its values read as clazz. */
    public static <T> CommonJson<T> fromJson(String json, Class<T> clazz) {
        // Throws if the text is not valid JSON or if its top level is not an object.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        CommonJson<T> result = new CommonJson<>();
        // A missing or null state reads as 0, the failure value; Gson also reads a numeric string
        // such as "1" as 1.
        result.state = object.has("state") && !object.get("state").isJsonNull() ? object.get("state").getAsInt() : 0;
        result.errno = stringOf(object.get("errno"));
        result.errmsg = stringOf(object.get("errmsg"));
        JsonElement values = object.get("values");
        if (values != null && !values.isJsonNull()) {
            result.values = new Gson().fromJson(values, clazz);
        }
        return result;
    }

    /**
     * A number becomes its text, so 404 gives "404"; an object here makes getAsString throw.
     */
    static String stringOf(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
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

    public T getValues() {
        return values;
    }

    public void setValues(T values) {
        this.values = values;
    }
}
