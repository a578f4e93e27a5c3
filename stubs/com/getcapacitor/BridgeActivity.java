// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * This stub extends plain Activity, whereas Capacitor's BridgeActivity extends AppCompatActivity
 * and hosts a WebView bridge.
 */
public class BridgeActivity extends Activity {

    private final Map<String, Plugin> plugins = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getAssets().open("capacitor.plugins.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                Class<?> type = Class.forName(list.getJSONObject(i).getString("classpath"));
                Plugin plugin = (Plugin) type.getDeclaredConstructor().newInstance();
                plugin.activity = this;
                plugins.put(type.getAnnotation(CapacitorPlugin.class).name(), plugin);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void callPlugin(String pluginName, String methodName, PluginCall call) throws Exception {
        Plugin plugin = plugins.get(pluginName);
        Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
        if (method.isAnnotationPresent(PluginMethod.class)) {
            method.invoke(plugin, call);
        }
    }
}
