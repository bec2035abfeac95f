/*
 * Wraps one OkHttpClient, built with HostRedirectInterceptor and 15/30/60-second
 * connect/read/write timeouts, behind three request methods. asyncPost and asyncDownload call
 * onStart on the calling thread, then report through onSuccess or onError: on the calling thread
 * for an invalid URL, otherwise from OkHttp's callback. syncUpload blocks, returns the body text
 * or null, and lets IOException through. Progress for both uploads and downloads goes through
 * percent, and upload progress is gathered by wrapping the body in ProgressRequestBody.
 */
package com.lanberen.commonlibrary.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Plain HTTP helpers outside Retrofit: form posts, multipart uploads and file downloads. Listener
 * callbacks of the async calls arrive on OkHttp's threads.
 */
public class OKHttpUtils {

    /**
     * onStart always runs on the caller's thread before the request is queued; the other two
     * callbacks may come later on another thread.
     */
    public interface RequestListener {
        void onStart();

        void onSuccess(String string);

        void onError();
    }

    public interface ProgressListener {
        /**
         * @param progress percent done (0..100)
         * @param current  bytes transferred so far
         * @param total    bytes in all (-1 when unknown)
         */
        void updateprogress(int progress, long current, long total);
    }

    /**
     * One client serves every call, so they share its interceptor, timeouts and connection pool.
     */
    private final OkHttpClient okHttpClient;

    public OKHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HostRedirectInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /** Posts {@code params} form-encoded; the body text goes to onSuccess, anything else to onError. */
    public void asyncPost(String url, Map<String, String> params, final RequestListener listener) {
        // onStart comes before the URL is checked, so a bad URL produces onStart and then onError,
        // both on the calling thread.
        listener.onStart();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, so FormBody.Builder is never given null.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // HttpUrl.parse returns null for malformed or non-http(s) text; a null url is caught
        // first, so both cases end in onError rather than an exception.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.onError();
            return;
        }
        Request request = new Request.Builder().url(httpUrl).post(form.build()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including error statuses,
                // which frees the connection for reuse.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        // body.string() reads the whole response into memory as one String.
                        listener.onSuccess(body.string());
                    } else {
                        listener.onError();
                    }
                } catch (IOException e) {
                    // An IOException while reading the body also ends in onError, so the listener
                    // always hears back.
                    listener.onError();
                }
            }
        });
    }

    /**
     * Uploads {@code files} as multipart form data (each under its map key, e.g. "FileData"),
     * together with the text fields {@code params}, on the calling thread.
     *
     * @param headers          extra request headers, may be null
     * @param progressListener told how much of the body has been written, may be null
     * @return the response body text, or null when the server answers with an error status
     */
    public String syncUpload(String url, Map<String, String> params, Map<String, File> files,
                             Map<String, String> headers, final ProgressListener progressListener) throws IOException {
        // FORM sets the multipart/form-data content type.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // The part's file name comes from the File, and its content type from the file
                // extension; a null File in the map throws at getName.
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaTypeOf(file), file));
            }
        }
        RequestBody body = multipart.build();
        if (progressListener != null) {
            // The body is wrapped only when a listener is given; otherwise there is no per-chunk
            // counting.
            body = new ProgressRequestBody(body, progressListener);
        }
        // Request.Builder.url(String) throws IllegalArgumentException for a malformed URL, which
        // the caller receives directly.
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value with the same name instead of adding a
                // second one.
                request.header(entry.getKey(), entry.getValue());
            }
        }
        // execute blocks the current thread until the response arrives; on Android's main thread,
        // network access throws NetworkOnMainThreadException.
        try (Response response = okHttpClient.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                // On an error status the response is still closed by the enclosing
                // try-with-resources before null is returned.
                return null;
            }
            return responseBody.string();
        }
    }

    /**
     * Downloads {@code url} into the folder {@code dir} (created if missing), under the last
     * segment of the URL path; onSuccess receives the local file path.
     */
    public void asyncDownload(String url, final String dir, final RequestListener listener, final ProgressListener progressListener) {
        listener.onStart();
        // A missing folder is treated like a bad URL: onError on the calling thread, with no
        // request made.
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || dir == null) {
            listener.onError();
            return;
        }
        Request request = new Request.Builder().url(httpUrl).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The target file is set up before the try block so the catch can delete a partly
                // written file.
                File target = new File(dir, fileNameOf(httpUrl));
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onError();
                        return;
                    }
                    File folder = new File(dir);
                    // mkdirs fails, for example, when the path already exists as a plain file;
                    // that case goes to onError.
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        listener.onError();
                        return;
                    }
                    // contentLength is -1 when the server sends no length; percent then reports 0,
                    // while current still counts up.
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            if (progressListener != null) {
                                progressListener.updateprogress(percent(current, total), current, total);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Removes whatever was written before the failure; the result of delete is not
                    // checked.
                    target.delete();
                    listener.onError();
                    return;
                }
                // This is reached only after both streams are closed, so the path passed on points
                // to a complete file.
                listener.onSuccess(target.getAbsolutePath());
            }
        });
    }

    private static String fileNameOf(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.isEmpty()) {
            // A URL whose path ends in "/" has "" as its last segment, so the name becomes
            // "download_" plus the hex of the URL's hash; a hash of 255 gives "download_ff". The
            // same URL always gets the same name, so a repeat download overwrites the earlier
            // file.
            name = "download_" + Integer.toHexString(url.toString().hashCode());
        }
        return name;
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // guessContentTypeFromName maps "a.png" to "image/png"; a name it does not recognise falls
        // back to application/octet-stream.
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    private static int percent(long current, long total) {
        // For example, 512 of 2048 bytes gives 25, with integer division rounding down; a total of
        // 0 or -1 gives 0. Multiplying as long keeps large files from overflowing.
        return total > 0 ? (int) (current * 100 / total) : 0;
    }

    /** Reports how much of the wrapped body has been written. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is -1 when the wrapped body's length is unknown, and progress then reports
            // 0.
            final long total = contentLength();
            // Every chunk written passes through this ForwardingSink, which counts it; a fresh
            // counter is made on each writeTo call, so a repeated write starts again from 0.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // This runs on the thread writing the body, which for syncUpload is the
                    // caller's thread.
                    listener.updateprogress(percent(written, total), written, total);
                }
            });
            delegate.writeTo(counting);
            // Without this flush, bytes still held in the buffered wrapper would not reach sink,
            // and the last chunk would not be counted or reported.
            counting.flush();
        }
    }
}
