/*
 * obtain creates the message with a fixed type, and put fills it. Values live in a HashMap: a
 * repeated key overwrites the earlier value, null is allowed, and get returns null for a missing
 * key.
 */
package zaltenex.com.mobileclass.message;

import java.util.HashMap;
import java.util.Map;

// An app event posted on the event bus: its type and named values.
public class LogicMessage {
    private final LogicType type;
    private final Map<String, Object> values = new HashMap<>();

    private LogicMessage(LogicType type) {
        this.type = type;
    }

    public static LogicMessage obtain(LogicType type) {
        return new LogicMessage(type);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public LogicType getType() {
        return type;
    }
}
