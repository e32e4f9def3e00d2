package com.dortario.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Turns local files into the parts of a multipart request.
 */
public class ObservableUtil {
    /**
     * One "files[]" part for each local picture path; a path whose file is missing is left out.
     */
    public static Observable<List<MultipartBody.Part>> getImagesFiles(List<String> paths) {
        return Observable.fromCallable(() -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            if (paths != null) {
                for (String path : paths) {
                    File file = path == null ? null : new File(path);
                    if (file == null || !file.exists()) {
                        continue;
                    }
                    RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
                    parts.add(MultipartBody.Part.createFormData("files[]", file.getName(), body));
                }
            }
            return parts;
        });
    }
}
