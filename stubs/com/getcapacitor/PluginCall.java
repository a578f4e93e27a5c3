// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

public class PluginCall {

    private final JSObject options;
    private JSObject result;
    private String errorMessage;

    public PluginCall(JSObject options) {
        this.options = options;
    }

    public String getString(String name) {
        return options.optString(name, null);
    }

    /**
     * This stub only stores the data, while Capacitor's resolve sends it back to the web layer.
     */
    public void resolve(JSObject data) {
        result = data;
    }

    public void reject(String message) {
        errorMessage = message;
    }

    public JSObject getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
