/*
 * One shared instance holds one OkHttp client and a handler on the main looper. download enqueues
 * the request, streams the body on OkHttp's thread in 8 KB chunks into dir/fileName, and posts
 * progress, then one success or one failure, through that handler. Progress is reported only when
 * the server sends a length.
 */
package com.ixrotra.wallpaper10.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file over HTTP. The listener hears of it on the main thread.
 */
public class DownloadUtil {

    private static final DownloadUtil instance = new DownloadUtil();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        return instance;
    }

    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        // enqueue returns at once; both callbacks run on an OkHttp thread, which is why each
        // listener call is posted to mainHandler.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, the non-2xx throw included,
                // releasing the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status reaches onDownloadFailed through the catch below,
                        // before any file is created.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File file = new File(dir, fileName);
                    // The mkdirs result is ignored; if the directory can't be made, opening the
                    // FileOutputStream throws and the catch reports it.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // posted at all.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Multiplied in long before the int cast: 4,000,000 of 8,000,000
                                // bytes gives 400,000,000 / 8,000,000 = 50. Each chunk posts once,
                                // so one percent may arrive many times.
                                int percent = (int) (done * 100 / total);
                                mainHandler.post(() -> listener.onDownloading(percent));
                            }
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when the
                    // listener gets it.
                    mainHandler.post(() -> listener.onDownloadSuccess(file));
                } catch (Exception e) {
                    // Catches the HTTP error above as well as directory, read and write failures;
                    // bytes already written stay in the file.
                    mainHandler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }

    /**
     * Every call arrives on the main thread; onDownloading gets a percent of the announced length.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
