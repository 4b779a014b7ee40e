/*
 * Filters out permissions that are already granted, asks RxPermissions for the rest in one batch,
 * and sorts the collected results into the RequestPermission callbacks. The shortcut methods at
 * the end each pass a fixed permission set to requestPermission. Errors from the permission stream
 * go to the ErrorHandleSubscriber built on the given RxErrorHandler, not to the callback.
 */
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks for runtime permissions. Exactly one callback is made per request: success when every
 * permission is granted (at once, on the caller's thread, when they already are); otherwise
 * failure with the denied permissions whose rationale should be shown, or, if there are none of
 * those, failure-with-ask-never-again with the rest. A null RxPermissions reports failure with
 * every permission asked for.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        /**
         * Each call receives a newly built list, so the receiver may keep or change it.
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * Receives the permissions that were denied with no rationale to show.
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        // Without RxPermissions nothing can be asked, so every requested permission is reported as
        // failed, even ones already granted.
        if (rxPermissions == null) {
            callback.onRequestPermissionFailure(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        // With CAMERA granted and WRITE_EXTERNAL_STORAGE missing, needed holds only the storage
        // permission; with both granted, success fires here and no dialog is shown.
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // requestEach emits one Permission per name, and toList gathers them so onNext runs once
        // with every result. toObservable turns that Single back into an Observable for the
        // subscriber.
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .toList()
                .toObservable()
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> failure = new ArrayList<>();
                        List<String> askNeverAgain = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) {
                                if (p.shouldShowRequestPermissionRationale) {
                                    failure.add(p.name);
                                } else {
                                    askNeverAgain.add(p.name);
                                }
                            }
                        }
                        // Rationale denials take priority: with CAMERA denied with a rationale and
                        // storage denied without one, only CAMERA is reported and the storage
                        // denial reaches no callback.
                        if (!failure.isEmpty()) {
                            callback.onRequestPermissionFailure(failure);
                        } else if (!askNeverAgain.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                        } else {
                            // Every result in the batch was granted.
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }

    /** Camera, and storage to write the photo to. */
    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // Both permissions go in one batch, so a single callback covers the pair.
        requestPermission(callback, rxPermissions, errorHandler,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void readExternalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void readPhonestate(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }

    public static void callPhone(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }
}
