/*
 * Posts any event to greenrobot EventBus's default bus through one shared instance.
 */
package zaltenex.com.mobileclass.message;

import de.greenrobot.event.EventBus;

public class EventBusProxy {
    private static final EventBusProxy instance = new EventBusProxy();

    public static EventBusProxy getInstance() {
        return instance;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
