package permission;

import java.util.List;

/**
 * The answer to a permission request: onGranted with the permissions granted and whether all
 * asked were; onDenied with those refused and whether the user chose never to be asked again.
 */
public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
