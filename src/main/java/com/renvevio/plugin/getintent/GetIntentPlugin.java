/*
 * Exposes echo and getIntent to the web layer under the plugin name GetIntent, and hands each call
 * to one shared GetIntent helper.
 */
package com.renvevio.plugin.getintent;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "GetIntent")
public class GetIntentPlugin extends Plugin {

    private GetIntent implementation = new GetIntent();

    @PluginMethod
    public void echo(PluginCall call) {
        // A missing "value" arrives as null and is echoed back as "*** null".
        String value = call.getString("value");

        JSObject ret = new JSObject();


        ret.put("value", implementation.echo(value));
        call.resolve(ret);
    }

    @PluginMethod
    public void getIntent(PluginCall call) {
        // Any exception while reading or converting the intent rejects the call with its message,
        // so the call is never left unanswered.
        try {
            JSObject ret = implementation.getIntent(this, call);
            call.resolve(ret);
        } catch (Exception ex) {
            call.reject(ex.getLocalizedMessage());
        }
    }
}
