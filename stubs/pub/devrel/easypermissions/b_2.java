// Stand-in for easypermissions' permission-callbacks type that Activity_Profile implements.
package pub.devrel.easypermissions;

import androidx.core.app.ActivityCompat;

/**
 * Permission callbacks: only the permission-result callback an Activity already has.
 */
public interface b_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
}
