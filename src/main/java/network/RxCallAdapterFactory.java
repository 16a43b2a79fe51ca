/*
 * Turns a Retrofit call declared as Flowable or Observable into a lazy stream. get chooses by the
 * raw return type and takes the element type from the first type argument. adapt wraps a copy of
 * the call in Flowable.fromCallable, so each subscription sends its own blocking request.
 */
package network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return Flowable&lt;T&gt; or Observable&lt;T&gt;: the call runs when it is
 * subscribed to (on the subscriber's scheduler) and emits the answer's body; an HTTP error or an empty body ends it
 * with an IOException.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawType = getRawType(returnType);
        // Returning null tells Retrofit this factory does not handle the type, so a method
        // returning Call<Foo> passes on to the next factory.
        if (rawType != Flowable.class && rawType != Observable.class) {
            return null;
        }
        // A bare Flowable has no element type to parse the body into, so this fails when the API
        // interface method is first set up, not when a request is made.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Flowable return type must be parameterized as Flowable<Foo>");
        }
        // For Flowable<? extends Foo> the upper bound Foo is the type the body converter parses
        // into.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(final Call<Object> call) {
                Flowable<Object> flowable = Flowable.fromCallable(() -> {
                    // A Retrofit Call runs only once, so the clone lets a resubscription, such as
                    // a retry, send a new request; execute blocks the subscribing thread.
                    Response<Object> response = call.clone().execute();
                    // A non-2xx answer such as 404 reaches onError as IOException "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Object body = response.body();
                    // RxJava does not allow a null emission, so an answer with no body, such as a
                    // 204, ends the stream with an IOException here instead.
                    if (body == null) {
                        throw new IOException("empty answer");
                    }
                    return body;
                });
                // Both shapes share the same lazy source; toObservable only drops backpressure.
                return rawType == Observable.class ? flowable.toObservable() : flowable;
            }
        };
    }
}
