// Stand-in for the Android support library's ContextCompat, which no registry here serves: only
// the runtime permission check that SetStatus calls.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // No null check here; the support library's version throws IllegalArgumentException for a
        // null permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
