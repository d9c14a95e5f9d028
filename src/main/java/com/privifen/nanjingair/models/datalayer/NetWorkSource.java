/*
 * Fetches JSON from one URL over OkHttp and passes either the decoded object or an error message
 * to a callback handler. A Builder fixes the URL when it is constructed, attaches the handler, and
 * returns the same instance from build each time. sendRequest then enqueues an asynchronous GET,
 * so handler methods run on OkHttp's background thread rather than the caller's. Transport errors,
 * non-success HTTP statuses, and bodies that fail to parse or decode to null all go to onFailed.
 * Only a decoded non-null object reaches onSucess.
 */
package com.privifen.nanjingair.models.datalayer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkSource<T> {

    private INetWorkHandler handler;
    private String mUrl;

    private NetWorkSource() {
    }

    private String getUrl() {
        return mUrl;
    }

    private void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public INetWorkHandler getHandler() {
        return handler;
    }

    public void setHandler(INetWorkHandler handler) {
        this.handler = handler;
    }

    /**
     * The handler must be set before this is called, because every callback path dereferences it.
     * A new OkHttpClient is created on each call. The type argument tells Gson what to build from
     * the body, for example the result of a TypeToken's getType() for a generic list.
     */
    public void sendRequest(Type type) {

        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(getUrl())
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    System.out.println(result);
                    // A body that does not parse, or parses to null, is reported as a failure, so
                    // onSucess never receives null.
                    T t;
                    try {
                        t = new Gson().fromJson(result, type);
                    } catch (JsonParseException e) {
                        handler.onFailed(e.getMessage());
                        return;
                    }
                    if (t == null) {
                        handler.onFailed(TypeToken.get(type).getRawType().getSimpleName() + "对象解析出错，为null!");
                    } else {
                        handler.onSucess(t);
                    }
                } else {
                    // On this path the body is never read, so it is closed here before the HTTP
                    // status message is reported.
                    response.body().close();
                    handler.onFailed(response.message());
                }
            }
        });
    }

    public void cancel() {

    }

    public interface INetWorkHandler<T> {

        void onSucess(T t);

        void onFailed(String message);
    }

    public static class Builder<T> {

        /**
         * Each Builder owns exactly one instance. Because build returns that same object without
         * copying, a buildCallBack call made after build still changes the source already handed
         * out.
         */
        private NetWorkSource<T> netWorkSource = new NetWorkSource<T>();

        public Builder(String url) {
            netWorkSource.setUrl(url);
        }

        public Builder buildCallBack(INetWorkHandler iNetWorkHandler) {
            netWorkSource.setHandler(iNetWorkHandler);
            return this;
        }

        public NetWorkSource build() {
            return netWorkSource;
        }

    }

}
