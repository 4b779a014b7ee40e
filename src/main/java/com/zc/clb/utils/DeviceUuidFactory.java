package com.zc.clb.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备唯一标识, 登录时上报. Made once from the device's ANDROID_ID (or at random when there is
 * none, or it is the one value many old devices share) and kept in SharedPreferences, so it stays
 * the same for this install.
 */
public class DeviceUuidFactory {

    private static final String KEY_DEVICE_UUID = "device_uuid";
    /**
     * The ANDROID_ID a batch of Android 2.2 devices all report.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private final UUID uuid;

    public DeviceUuidFactory(Context context) {
        synchronized (DeviceUuidFactory.class) {
            String stored = SharedPreferencesUtils.getData(KEY_DEVICE_UUID, "");
            UUID value = null;
            if (!TextUtils.isEmpty(stored)) {
                try {
                    value = UUID.fromString(stored);
                } catch (IllegalArgumentException e) {
                    LogUtils.w("设备标识格式不对, 重新生成: " + stored);
                }
            }
            if (value == null) {
                value = newUuid(context);
                SharedPreferencesUtils.saveData(KEY_DEVICE_UUID, value.toString());
            }
            uuid = value;
        }
    }

    private static UUID newUuid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            return UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
        }
        return UUID.randomUUID();
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
