/*
 * Returns a device identifier string, choosing between the telephony device id and the secure
 * Android id according to the READ_PHONE_STATE permission check. Any exception falls back to the
 * Android id.
 */
package utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

@SuppressLint("MissingPermission")
public class DeviceIdHelper {
    private static String tag = "MyDeviceId";

    public static String getDeviceId(Context context) {
        String deviceId = "";
        Logger.log(tag, "getDeviceId called............!");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony id is read when the check returns anything but PERMISSION_GRANTED; a
            // granted permission takes the Android id path instead.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE" ) != PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = "";
                Logger.log(tag, "Device id  = " + deviceId);
                deviceId = getAndroidId(context);
            }
        } catch (Exception e) {
            Logger.log(tag, "generateID ", e);
            e.printStackTrace();
            deviceId = getAndroidId(context);
        }
        return deviceId;
    }

    private static String getAndroidId(Context context) {
        String android_id = "";
        try {
            android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // One fixed value and an empty id are both replaced by the literal "android_id", so
            // such devices all report that same string.
            if (android_id.equals("9774d56d682e549c") || android_id.equals("")) {
                android_id = "android_id";
            }
        } catch (Exception e) {
            Logger.log(tag, "getSecureId", e);
        }
        return android_id;
    }
}
