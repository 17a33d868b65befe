/*
 * Wraps the drag-and-drop permissions that an activity obtains for a drop event, letting the
 * content carried by that drop be accessed.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public final class DragPermissionsHolder {
    public Object permissions;

    public DragPermissionsHolder(Object dragAndDropPermissions) {
        permissions = dragAndDropPermissions;
    }

    /**
     * Creates the DragPermissionsHolder to control the drag and drop permissions that the
     * {@link DragEvent} comes with.
     */
    public static DragPermissionsHolder requestDragPermissions(Activity activity,
                                                                 DragEvent dropEvent) {
        // Below API 24 there is no such request, and the activity can also return null. In both
        // cases this method returns null, so callers must check the result before use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropPermissions dragAndDropPermissions =
                    activity.requestDragAndDropPermissions(dropEvent);

            if (dragAndDropPermissions != null) {
                return new DragPermissionsHolder(dragAndDropPermissions);
            }
        }

        return null;
    }
}
