package app.core;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the server's calls return Call2: each Call2 runs one Retrofit call.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call2.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call2<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Call2<Object> adapt(Call<Object> call) {
                return new RetrofitCall2(call);
            }
        };
    }

    /** A Call2 over one Retrofit call. */
    public static final class RetrofitCall2 implements Call2<Object> {

        public final Call<Object> call;

        public RetrofitCall2(Call<Object> call) {
            this.call = call;
        }

        @Override
        public Response execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(final ResponseCallback callback) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, Response<Object> response) {
                    callback.onResponse(RetrofitCall2.this, response);
                }

                @Override
                public void onFailure(Call<Object> c, Throwable throwable) {
                    callback.onFailure(RetrofitCall2.this, throwable);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public Call2 copy() {
            return new RetrofitCall2(call.clone());
        }

        @Override
        public okhttp3.Request request() {
            return call.request();
        }
    }
}
