/* Stand-in for the okhttputils library (not served): form POST; with files it is sent as
 * multipart/form-data, each file one part. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FilePart> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FilePart(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            body = new FormBody.Builder().build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (FilePart part : files) {
                // Upload progress is never reported here; the library wraps the body so that
                // inProgress is called on the main thread while the body is written.
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(part.filename)), part.file);
                multipart.addFormDataPart(part.key, part.filename, fileBody);
            }
            body = multipart.build();
        }
        return new RequestCall(requestBuilder(url).post(body).build());
    }

    private static String guessMimeType(String name) {
        String type = null;
        try {
            type = URLConnection.getFileNameMap().getContentTypeFor(name);
        } catch (Exception ignored) {
            // unknown name: fall back below
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static final class FilePart {
        final String key;
        final String filename;
        final File file;

        FilePart(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
