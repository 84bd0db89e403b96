/*
 * Generic callback pair: onSuccess gets a typed body and message, onFailure only a message.
 */
package com.torvobex.transportmanager.retrofit;

public interface IApisCallbacks<T> {


    void onSuccess(T body, String message);

    void onFailure(String message);

}
