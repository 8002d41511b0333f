package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android): nothing is sent anywhere.
 * Tracked events and user properties are kept in memory, so they can be read back (events(),
 * userProperties()). One instance per app id, as in the SDK, with a distinct id kept per install.
 */
public class ThinkingAnalyticsSDK {

    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    /** One tracked event: its name and the properties it was given (with "#duration" when timed). */
    public static class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final Map<String, ThinkingAnalyticsSDK> sInstances = new HashMap<>();
    private static boolean sTrackLog;

    private final String mDistinctId;
    private final List<Event> mEvents = new ArrayList<>();
    private final List<Event> mFlushed = new ArrayList<>();
    private final JSONObject mUserProperties = new JSONObject();
    private final Map<String, Long> mTimedEvents = new HashMap<>();
    private final List<AutoTrackEventType> mAutoTrack = new ArrayList<>();

    private ThinkingAnalyticsSDK(String distinctId) {
        mDistinctId = distinctId;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = sInstances.get(appId);
        if (sdk == null) {
            // The distinct id is made once per install and kept, as the SDK does.
            SharedPreferences prefs = context.getSharedPreferences("thinkingdata_" + appId, Context.MODE_PRIVATE);
            String distinctId = prefs.getString("distinct_id", null);
            if (distinctId == null) {
                distinctId = UUID.randomUUID().toString();
                prefs.edit().putString("distinct_id", distinctId).apply();
            }
            sdk = new ThinkingAnalyticsSDK(distinctId);
            sInstances.put(appId, sdk);
        }
        return sdk;
    }

    public static void enableTrackLog(boolean enable) {
        sTrackLog = enable;
    }

    public String getDistinctId() {
        return mDistinctId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        mAutoTrack.addAll(types);
    }

    public synchronized void timeEvent(String eventName) {
        mTimedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject copy = copy(properties);
        Long start = mTimedEvents.remove(eventName);
        if (start != null) {
            try {
                copy.put("#duration", (System.currentTimeMillis() - start) / 1000.0);
            } catch (Exception ignored) {
            }
        }
        mEvents.add(new Event(eventName, copy));
        if (sTrackLog) {
            System.out.println("ThinkingAnalyticsSDK track " + eventName + " " + copy);
        }
    }

    /** Events tracked since the last flush() are marked as sent (here: moved to the flushed list). */
    public synchronized void flush() {
        mFlushed.addAll(mEvents);
        mEvents.clear();
    }

    public synchronized void user_set(JSONObject properties) {
        merge(properties, false, false);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        merge(properties, true, false);
    }

    public synchronized void user_add(JSONObject properties) {
        merge(properties, false, true);
    }

    /** Every event tracked so far, flushed or not, in order. */
    public synchronized List<Event> events() {
        List<Event> all = new ArrayList<>(mFlushed);
        all.addAll(mEvents);
        return all;
    }

    public synchronized JSONObject userProperties() {
        return copy(mUserProperties);
    }

    private void merge(JSONObject properties, boolean once, boolean add) {
        if (properties == null) return;
        Iterator<String> keys = properties.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = properties.get(key);
                if (once && mUserProperties.has(key)) continue;
                if (add && value instanceof Number) {
                    value = mUserProperties.optDouble(key, 0) + ((Number) value).doubleValue();
                }
                mUserProperties.put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    private static JSONObject copy(JSONObject source) {
        try {
            return source == null ? new JSONObject() : new JSONObject(source.toString());
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
