/*
 * Reads the intent that started the host activity and packs its type, action, categories, flags,
 * component, data, package and extras into one JSObject. The extras go through a recursive
 * converter that turns nested bundles into JSON objects and arrays or ArrayLists into JSON arrays.
 * Strings, booleans, ints, longs and doubles stay as they are, and any other value becomes its
 * string form. A small echo method logs its input and returns a marked copy.
 */
package com.renvevio.plugin.getintent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

import java.lang.reflect.Array;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetIntent {

    public JSObject getIntent(Plugin plugin, PluginCall call) {
        Activity activity = plugin.getActivity();
        Intent intent = activity.getIntent();

        JSObject ret = new JSObject();
        ret.put("type", intent.getType());

        // getExtras can be null when the intent carries no extras; toJsonValue then yields null
        // rather than an empty object.
        Bundle extras = intent.getExtras();
        ret.put("extras", toJsonObject(extras));

        ret.put("action", intent.getAction());
        ret.put("categories", intent.getCategories());
        ret.put("flags", intent.getFlags());
        ret.put("component", intent.getComponent());
        ret.put("data", intent.getData());
        ret.put("package", intent.getPackage());

        return ret;
    }

    public String echo(String value) {
        Log.i("Echo", String.valueOf(value));
        // With value "hi" the result is "*** hi"; a null value gives "*** null" here and "null" in
        // the log.
        return "*** " + value;
    }

    private static JSONObject toJsonObject(final Bundle bundle) {

        try {
            // The cast holds because a non-null Bundle always comes back as a JSONObject, and a
            // null bundle passes through as null.
            return (JSONObject) toJsonValue(bundle);
        } catch (final JSONException e) {
            // Rethrowing as an unchecked exception lets the failure reach the plugin's catch,
            // which rejects the call with this message.
            throw new IllegalArgumentException("Cannot convert bundle to JSON: " + e.getMessage(), e);
        }
    }

    /**
     * Converts a bundle value into a form that JSONObject and JSONArray hold.
     */
    private static Object toJsonValue(final Object value) throws JSONException {
        if (value == null) {
            return null;
        } else if (value instanceof Bundle) {
            final Bundle bundle = (Bundle) value;
            final JSONObject result = new JSONObject();
            for (final String key : bundle.keySet()) {
                result.put(key, toJsonValue(bundle.get(key)));
            }
            return result;
        } else if (value.getClass().isArray()) {
            final JSONArray result = new JSONArray();
            // Reflection also covers primitive arrays: an int[] {1, 2} is read as boxed values and
            // becomes [1, 2].
            final int length = Array.getLength(value);
            for (int i = 0; i < length; ++i) {
                result.put(i, toJsonValue(Array.get(value, i)));
            }
            return result;
        } else if (value instanceof ArrayList) {
            final ArrayList<Object> list = (ArrayList) value;
            final JSONArray result = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                result.put(toJsonValue(list.get(i)));
            }
            return result;
        } else if (value instanceof String || value instanceof Boolean
            || value instanceof Integer || value instanceof Long
            || value instanceof Double) {
            return value;
        } else {
            // Types outside the list above, such as Float or Character, become strings, so 1.5f
            // ends up as "1.5".
            return String.valueOf(value);
        }
    }
}
