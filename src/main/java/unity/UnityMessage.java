/*
 * A message to Unity: an event with its status, the caller's sequence, tag and data, and a value,
 * serialized as JSON text.
 */
package unity;

import com.padmoe.supersdk.SuperSdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityMessage {
    public int status;
    public String event;
    public int sequence;
    public String tag;
    public String data;
    public float value;

    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status).put("event", event).put("sequence", sequence)
                .put("tag", tag).put("data", data).put("value", value);
        } catch (JSONException e) {
            SuperSdk.logException(e);
        }
        return json.toString();
    }
}
