// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            // This stub rethrows unchecked, unlike Capacitor's JSObject, which ignores the
            // failure.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public JSObject put(String name, int value) {
        return put(name, (Object) value);
    }
}
