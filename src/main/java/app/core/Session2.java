package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One multipart request of the upload client, as ConfigBuilder2 builds it: headers (stringMap, a list of values per
 * name), query parameters (intMap, a list of values per name), path parameters (listMap), text parts (dataEntries)
 * and file parts (fileEntries), sent on the shared client; the JSON answer goes to its callback on the main thread.
 */
public class Session2 {
    /** The client every request is sent on; Networking.initialize sets it. */
    public static OkHttpClient client;

    public String url;
    public HashMap stringMap;
    public HashMap cacheMap;
    public HashMap tempMap;
    public HashMap dataEntries;
    public HashMap intMap;
    public HashMap listMap;
    public HashMap fileEntries;
    public MediaType mediaType;
    public int formatVersion;
    public int mode;
    public int version;
    public String appKey;
    public JsonCallback jsonCallback;
    public Object call;
    public int method;
    public boolean finished;
    public SessionObserver observer;

    public Session2() {}

    /** The url with each {name} replaced by its path parameter and the query parameters appended. */
    public String getUrl() {
        String path = url;
        if (listMap != null) {
            for (Object entry : listMap.entrySet()) {
                Map.Entry parameter = (Map.Entry) entry;
                path = path.replace("{" + parameter.getKey() + "}", String.valueOf(parameter.getValue()));
            }
        }
        HttpUrl.Builder builder = HttpUrl.get(path).newBuilder();
        if (intMap != null) {
            for (Object entry : intMap.entrySet()) {
                Map.Entry parameter = (Map.Entry) entry;
                for (Object value : (List) parameter.getValue()) {
                    builder.addQueryParameter((String) parameter.getKey(), (String) value);
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Sends the request as a multipart POST (type mediaType, or form data) and hands its JSON answer to callback
     * on the main thread: onJsonReceived for a successful answer, onErrorReceived for a failed call, an error
     * status or a body that is not a JSON object. The request is finished afterwards.
     */
    public void send(JsonCallback callback) {
        this.jsonCallback = callback;
        Call running = newCall();
        running.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                deliverError(new ResultException(e));
            }

            @Override
            public void onResponse(Call done, Response response) {
                deliver(response);
            }
        });
    }

    /** Runs the request on the calling thread (a worker's) and hands its answer to the callback as send does. */
    public void execute() {
        try {
            deliver(newCall().execute());
        } catch (IOException e) {
            deliverError(new ResultException(e));
        }
    }

    private Call newCall() {
        Request.Builder request = new Request.Builder().url(getUrl());
        if (stringMap != null) {
            for (Object entry : stringMap.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                for (Object value : (List) header.getValue()) {
                    request.addHeader((String) header.getKey(), (String) value);
                }
            }
        }
        if (appKey != null) {
            request.tag(appKey);
        }
        request.post(multipartBody());
        if (client == null) {
            client = new OkHttpClient();
        }
        Call running = client.newCall(request.build());
        this.call = running;
        return running;
    }

    private void deliver(Response response) {
        try {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                Response2 error = new Response2();
                error.statusCode = response.code();
                error.body = body;
                ResultException exception = new ResultException(error);
                exception.message = response.message();
                deliverError(exception);
                return;
            }
            deliverJson(new JSONObject(body));
        } catch (IOException | JSONException e) {
            deliverError(new ResultException(e));
        } finally {
            response.close();
        }
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(mediaType != null ? mediaType : MultipartBody.FORM);
        if (dataEntries != null) {
            for (Object entry : dataEntries.entrySet()) {
                Map.Entry part = (Map.Entry) entry;
                DataEntry data = (DataEntry) part.getValue();
                body.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + part.getKey() + "\""),
                        RequestBody.create(data.value, data.contentType != null ? MediaType.parse(data.contentType) : null));
            }
        }
        if (fileEntries != null) {
            for (Object entry : fileEntries.entrySet()) {
                Map.Entry part = (Map.Entry) entry;
                for (Object item : (List) part.getValue()) {
                    File file = ((FileEntry) item).file;
                    String type = ((FileEntry) item).contentType;
                    if (type == null) {
                        type = URLConnection.guessContentTypeFromName(file.getName());
                    }
                    body.addPart(Headers.of("Content-Disposition",
                                    "form-data; name=\"" + part.getKey() + "\"; filename=\"" + file.getName() + "\""),
                            RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
                }
            }
        }
        return body.build();
    }

    private void deliverJson(final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonCallback callback = jsonCallback;
            if (!finished && callback != null) {
                callback.onJsonReceived(json);
            }
            finish();
        });
    }

    private void deliverError(final ResultException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonCallback callback = jsonCallback;
            if (!finished && callback != null) {
                callback.onErrorReceived(error);
            }
            finish();
        });
    }

    /** Ends the request: no callback hears from it any more. */
    public void finish() {
        finished = true;
        jsonCallback = null;
        observer = null;
    }

    /** Ends the request after its error was delivered (see finish). */
    public void notifyDone() {
        finish();
    }
}
