/*
 * Runs blocking HTTP calls for a Session2 on the calling thread. Each entry point copies the
 * session's URL and headers into a request builder, sets the method and body, stores the new call
 * on session2.call and executes it. get uses a copy of the shared client with a SessionInterceptor
 * added, while execute and post use the shared client directly. get and execute time the call,
 * feed a received-byte sample to BandwidthEstimator and queue an InitTask on the serial IO
 * executor; post does neither. IOExceptions are rethrown as ResultException.
 */
package app.core;

import android.net.TrafficStats;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class HttpHelper {
    /**
     * Built once in the static block with timeouts of 60 and shared by every request. get derives
     * a per-call client from it through newBuilder.
     */
    public static DeviceInfoBase client;

    static {
        DeviceInfoBase firestoreClient = client;
        if (firestoreClient == null) {
            DeviceInfoBuilder clientBuilder = new DeviceInfoBase().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.setConnectTimeout(60L);
            clientBuilder.setReadTimeout(60L);
            clientBuilder.setWriteTimeout(60L);
            firestoreClient = new DeviceInfoBase(clientBuilder);
        }
        client = firestoreClient;
    }

    /**
     * Flattens session2.stringMap into alternating name and value entries, one pair for each
     * value, so a key with two values yields two pairs. A null map or a null value list adds
     * nothing. If validation throws, the exception is printed and copying stops, but the pairs
     * already gathered are still set as the request headers.
     */
    public static void addHeaders(ContainingDeclaration containingDeclaration, Session2 session2) {
        // Fails fast with a NullPointerException when session2 is null.
        session2.getClass();
        List arrayList = new ArrayList(20);
        try {
            HashMap<String, List<String>> hashMap = session2.stringMap;
            if (hashMap != null) {
                for (Map.Entry<String, List<String>> entry : hashMap.entrySet()) {
                    String key = entry.getKey();
                    List<String> list = entry.getValue();
                    if (list != null) {
                        for (String value : list) {
                            Preconditions2.checkNotNullParameter(key, "name");
                            Preconditions2.checkNotNullParameter(value, "value");
                            Preconditions.requireNonEmpty(key);
                            Preconditions.checkHeaderValue(value, key);
                            arrayList.add(key);
                            // The name and its trimmed value are added together, so the array
                            // always holds complete pairs.
                            arrayList.add(StringUtils2.trim(value).toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        containingDeclaration.setHeaders(new Headers((String[]) arrayList.toArray(new String[0])));
    }

    /**
     * Executes a GET and writes the response through Helper.saveToFile before inspecting it. A
     * response with error set is returned at once, with no bandwidth sample and no queued task. On
     * IOException it ends by throwing ResultException wrapping the original exception.
     */
    public static Response2 get(Session2 session2) throws ResultException {
        ContainingDeclaration annotatedConnection;
        DeviceInfoBuilder clientBuilder;
        SessionInterceptor interceptor;
        ClientSettings request;
        long currentTimeMillis;
        long Timetaken;
        Response2 response;
        long l;
        ResponseBody body;
        IOException ex;

        try {
            annotatedConnection = new ContainingDeclaration(11);
            annotatedConnection.setUrl(session2.getUrl());
            HttpHelper.addHeaders(annotatedConnection, session2);
            String str2 = "GET";
            annotatedConnection.setMethod(str2, null);
            request = annotatedConnection.build();
            clientBuilder = client.newBuilder();
            interceptor = new SessionInterceptor(2, session2);
            clientBuilder.interceptors.add(interceptor);
            session2.call = new DeviceInfoBase(clientBuilder).newCall(request);
            currentTimeMillis = System.currentTimeMillis();
            // Device-wide received-byte total taken just before execute, to be compared with the
            // total after the call.
            l = TrafficStats.getTotalRxBytes();
            response = session2.call.execute();
            Helper.saveToFile(response);
            Timetaken = System.currentTimeMillis() - currentTimeMillis;
            if(response.error != null){
                return response;
            }
            long tmp = TrafficStats.getTotalRxBytes();
            body = response.body;
            long bytesConsumed2;
            // TrafficStats reports -1 when unsupported, and then the body's declared content
            // length is used instead. For example, totals of 1000 before and 5000 after give a
            // 4000-byte sample.
            if (l != -1 && tmp != -1) {
                bytesConsumed2 = tmp - l;
            } else {
                bytesConsumed2 = body.contentLength();
            }
            // The sample pairs the byte count with elapsed milliseconds, and that time includes
            // the file save.
            BandwidthEstimator.getInstance().addSample(bytesConsumed2, Timetaken);
            body.contentLength();
            ((ExecutorPool) AppExecutors.getInstance().executorPool).serialIO.execute(new InitTask(3));
            return response;
        }  catch (IOException e) {
            ex = e;
        }
        try {
            session2.getClass();
            String path = "null" + File.separator;

            String filePath1 = path + (String) null;
            File file1 = new File(filePath1);
            if (file1.exists()) {
                file1.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an IOException, since successful calls return inside the try.
        throw new ResultException(ex);
    }

    /**
     * Picks the method from session2.method: 0 sends a GET and 1 sends a POST with
     * session2.getBody(). Any other code leaves the builder's method unset. The response is not
     * saved to a file. Error responses return before sampling; otherwise bandwidth is sampled the
     * same way as in get.
     */
    public static Response2 execute(Session2 session2) throws ResultException {
        ContainingDeclaration annotatedConnection;
        String method;
        RequestPayload requestBody;
        Response2 response;
        IOException ex;

        try {
            annotatedConnection = new ContainingDeclaration(11);
            annotatedConnection.setUrl(session2.getUrl());
            HttpHelper.addHeaders(annotatedConnection, session2);
            method = null;
            requestBody = null;
            switch(session2.method){
                case 0:
                    method = "GET";
                    annotatedConnection.setMethod(method, null);
                    break;
                case 1:
                    method = "POST";
                    requestBody = session2.getBody();
                    annotatedConnection.setMethod(method, requestBody);
                    break;
                default:break;
            }
            ClientSettings request = annotatedConnection.build();
            session2.call = HttpHelper.client.newCall(request);

            long startTime = System.currentTimeMillis();
            long before = TrafficStats.getTotalRxBytes();
            response = session2.call.execute(); // this is the network call
            // Duration is taken right after execute, before any body handling.
            long duration = System.currentTimeMillis() - startTime;

            if(response.error != null){
                return response;
            }

            long after = TrafficStats.getTotalRxBytes();
            ResponseBody body = response.body;
            long bytesConsumed2;
            if (before != -1 && after != -1) {
                bytesConsumed2 = after - before;
            } else {
                bytesConsumed2 = body.contentLength();
            }
            BandwidthEstimator.getInstance().addSample(bytesConsumed2, duration);
            if (requestBody != null) {
                if(requestBody.countBytes(null, true) != 0L){
                    requestBody.countBytes(null, true);
                }
            }
            body.contentLength();
            ((ExecutorPool) AppExecutors.getInstance().executorPool).serialIO.execute(new InitTask(3));
        } catch (IOException e) {
            ex = e;
            throw new ResultException(ex);
        }

        return response;
    }

    /**
     * Sends a POST whose body wraps the session's StreamSource in a ProgressHost, with a Mapper2
     * callback for this session. prepare runs on the source before it is wrapped.
     */
    public static Response2 post(Session2 session2) throws ResultException {
        ContainingDeclaration annotatedConnection;
        DeviceInfoBase client;
        ProgressHost body;
        ClientSettings request;
        long currentTimeMillis;
        long currentTimeMillis2;
        Response2 response;
        IOException ex;

        try {
            annotatedConnection = new ContainingDeclaration(11);
            annotatedConnection.setUrl(session2.getUrl());
            HttpHelper.addHeaders(annotatedConnection, session2);
            StreamSource streamSource = session2.getStreamSource();
            streamSource.prepare();
            body = new ProgressHost(streamSource, new Mapper2(2, session2));
            String str2 = "POST";
            annotatedConnection.setMethod(str2, body);

            request = annotatedConnection.build();
            client = HttpHelper.client;
            session2.call = client.newCall(request);

            currentTimeMillis = System.currentTimeMillis();
            response = session2.call.execute();
            currentTimeMillis2 = System.currentTimeMillis();
        } catch (IOException e) {
            ex = e;
            throw new ResultException(ex);
        }
        return response;
    }
}
