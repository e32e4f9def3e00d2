// Stand-in for xUtils 2's RequestParams (com.lidroid.xutils, not served here): the headers, query
// parameters, body parameters and files of one request, in the order they were added. HttpUtils
// turns them into an OkHttp request: query parameters go on the URL, body parameters into a form
// body, or a multipart body once a file is added.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final List<Map.Entry<String, String>> headers = new ArrayList<>();
    private final List<Map.Entry<String, String>> queryStringParams = new ArrayList<>();
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();

    public RequestParams() {
    }

    public void addHeader(String name, String value) {
        headers.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }

    /** Adds a file part; the request is then sent as multipart/form-data. */
    public void addBodyParameter(String name, File file) {
        fileParams.add(new AbstractMap.SimpleImmutableEntry<>(name, file));
    }

    public List<Map.Entry<String, String>> getHeaders() {
        return Collections.unmodifiableList(headers);
    }

    public List<Map.Entry<String, String>> getQueryStringParams() {
        return Collections.unmodifiableList(queryStringParams);
    }

    public List<Map.Entry<String, String>> getBodyParameters() {
        return Collections.unmodifiableList(bodyParams);
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return Collections.unmodifiableList(fileParams);
    }
}
