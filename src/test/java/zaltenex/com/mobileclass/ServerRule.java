/*
 * JUnit rule that starts ApiServer and registers itself on the default EventBus before each test,
 * then unregisters and stops the server after it. EventBus calls onEvent for each posted
 * LogicMessage, so events lists their types in posting order for the test to compare.
 */
package zaltenex.com.mobileclass;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import server.ApiServer;
import zaltenex.com.mobileclass.message.LogicMessage;
import zaltenex.com.mobileclass.message.LogicType;

/** A test's stand-in server, and the types of what the app posts on the event bus meanwhile. */
public class ServerRule extends ExternalResource {
    public final ApiServer server = new ApiServer();
    public final List<LogicType> events = new ArrayList<>();

    public void onEvent(LogicMessage message) {
        events.add(message.getType());
    }

    @Override
    protected void before() throws IOException {
        server.start();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void after() {
        // Unregistering comes first so that nothing posted while the server shuts down is added to
        // events.
        EventBus.getDefault().unregister(this);
        server.stop();
    }
}
