package com.pelmevex.app247567.http;

import com.squareup.okhttp.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a request made by the app's *Request classes: onBefore when it starts, onSuccess with
 * the parsed answer (the caller checks its ret), onError with the HTTP code (-1: no answer), then
 * onAfter in every case.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    public void onError(Request request, Exception e, int errorCode) {
    }

    public void onSuccess(T response) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(response.body());
            } else {
                onError(toRequest(call), new Exception("HTTP " + response.code()), response.code());
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onError(toRequest(call), t instanceof Exception ? (Exception) t : new Exception(t), -1);
        } finally {
            onAfter();
        }
    }

    /**
     * The call's request in the okhttp 2 form the callers take.
     */
    public static Request toRequest(Call<?> call) {
        return new Request.Builder().url(call.request().url().toString()).build();
    }
}
