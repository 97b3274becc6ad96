// STAND-IN for com.google.firebase.remoteconfig.FirebaseRemoteConfig: no Firebase service is
// reached. Defaults come from the XML resource given to setDefaultsAsync (read through the context
// kept by the FirebaseApp stand-in, so FirebaseApp.initializeApp must have run). fetchAndActivate
// takes its values from the stub backend when the system property movieye.backend names one
// (GET <backend>/remote-config, a JSON object of key -> value); otherwise it fails and activates
// nothing, so the defaults stay in force.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    /** The system property naming the stub backend's base url, e.g. http://127.0.0.1:8089. */
    public static final String BACKEND_PROPERTY = "movieye.backend";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /** The one instance in this process. */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults with those of an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     *
     * A malformed resource gives a failed task and leaves the defaults as they were.
     *
     * @throws IllegalStateException when FirebaseApp.initializeApp has not run
     */
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> values;
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            values = parseDefaults(parser);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    private static Map<String, String> parseDefaults(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> values = new HashMap<>();
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if ("entry".equals(parser.getName())) {
                    key = null;
                    value = null;
                } else if ("key".equals(parser.getName())) {
                    key = parser.nextText().trim();
                } else if ("value".equals(parser.getName())) {
                    value = parser.nextText();
                }
            } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName()) && key != null) {
                values.put(key, value != null ? value : "");
            }
        }
        return values;
    }

    /**
     * With the system property movieye.backend set, GETs {@code <backend>/remote-config} on a
     * background thread, activates the JSON object's values and completes with true (from that
     * thread; listeners are delivered on the main thread). Without the property, or when the
     * request or parsing fails, the task fails and nothing is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.trim().isEmpty()) {
            source.setException(new IOException("Remote config stand-in: system property "
                    + BACKEND_PROPERTY + " is not set, nothing to fetch"));
            return source.getTask();
        }
        String url = backend.trim().replaceAll("/+$", "") + "/remote-config";
        int timeoutMillis = (int) Math.min(Integer.MAX_VALUE, Math.max(1, settings.getFetchTimeoutInSeconds()) * 1000L);
        Thread thread = new Thread(() -> {
            try {
                Map<String, String> values = fetch(url, timeoutMillis);
                activated.clear();
                activated.putAll(values);
                source.setResult(true);
            } catch (Exception e) {
                source.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return source.getTask();
    }

    private static Map<String, String> fetch(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("GET " + url + " answered " + code);
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            JsonElement root = JsonParser.parseString(body);
            if (!root.isJsonObject()) throw new IOException("GET " + url + " did not answer a JSON object");
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
                JsonElement v = e.getValue();
                values.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = raw(key);
        return value != null ? value : "";
    }

    /** The value as a long, or 0 when there is none or it is not a number. */
    public long getLong(String key) {
        String value = raw(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True for "1", "true", "t", "yes", "y", "on" (any case), as the real SDK reads; else false. */
    public boolean getBoolean(String key) {
        String value = raw(key);
        if (value == null) return false;
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    private String raw(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** Stand-in only, for tests: forgets defaults, activated values and settings. */
    public void reset() {
        defaults.clear();
        activated.clear();
        settings = new FirebaseRemoteConfigSettings.Builder().build();
    }
}
