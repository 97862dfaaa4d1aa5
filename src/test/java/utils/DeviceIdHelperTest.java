/*
 * Checks that DeviceIdHelper.getDeviceId returns the ANDROID_ID stored in Settings.Secure whether
 * or not READ_PHONE_STATE is granted. It also checks that the listed known-bad id and an empty id
 * are both replaced by the fixed string "android_id". Along the way it checks that
 * PreferenceManager gives back the device id it stored.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DeviceIdHelper.getDeviceId answers the secure Android id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdHelperTest {

    @Test
    public void answersAndroidIdWithOrWithoutPhonePermission() {
        Application app = RuntimeEnvironment.getApplication();
        // The id is written through the application's content resolver, which is where getDeviceId
        // finds it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "1a2b3c4d5e6f7a8b");
        // Without READ_PHONE_STATE the telephony call throws, as on a device.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("1a2b3c4d5e6f7a8b", DeviceIdHelper.getDeviceId(app));
        PreferenceManager.setDeviceId("1a2b3c4d5e6f7a8b"); // stored and read back under one key
        assertEquals("1a2b3c4d5e6f7a8b", PreferenceManager.getSavedDeviceId());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting the phone permission does not change the answer.
        assertEquals("1a2b3c4d5e6f7a8b", DeviceIdHelper.getDeviceId(app));
    }

    @Test
    public void knownBadAndEmptyIdsBecomeConstant() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted so that only the id value decides the result; each value is
        // stored and then read back through getDeviceId.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        for (String id : new String[]{"9774d56d682e549c", ""}) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
            assertEquals("android_id", DeviceIdHelper.getDeviceId(app));
        }
    }
}
