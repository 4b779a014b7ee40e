// Stand-in for RxErrorHandler (not served by any registry): the listener every error reaches.
// Only what this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
