// Stand-in for the support library's ContextCompat (com.android.support, which no registry here serves), called by
// SmartRefreshLayout's MaterialHeader 2.1.0, which was built against the support library: hands on to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
