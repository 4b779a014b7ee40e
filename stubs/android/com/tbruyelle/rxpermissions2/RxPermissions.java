// Stand-in for RxPermissions 2 (not served by any registry): answers what Android's permission
// check answers and never shows a dialog (under Robolectric, grant through ShadowApplication).
// Only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    /** Also takes a support FragmentActivity, which is an Activity. */
    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order, from the current state; nothing is asked. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions)
                .map(name -> new Permission(name, isGranted(name),
                        ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
    }
}
