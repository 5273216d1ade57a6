/*
 * onEvent ignores the context and writes only the event id to YLog at info level.
 */
package zaltenex.com.mobileclass.stat;

import android.content.Context;

import com.yy.android.educommon.log.YLog;

// User events; no analytics service here, so they are logged.
public class StatAgent {
    public static void onEvent(Context context, String eventId) {
        YLog.info("StatAgent", "event: %s", eventId);
    }
}
