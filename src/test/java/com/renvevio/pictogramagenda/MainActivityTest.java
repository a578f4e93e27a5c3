/*
 * Runs MainActivity under Robolectric and reaches its GetIntent plugin through the stub bridge's
 * callPlugin, then reads the outcome from the PluginCall. Each call builds a fresh activity from
 * the given intent and checks the app title before invoking one plugin method.
 */
package com.renvevio.pictogramagenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The package manager resolves the MAIN/LAUNCHER entry, so the component names MainActivity
     * and the intent carries the launcher's flags.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.renvevio.pictogramagenda");
    }

    /**
     * setup() takes the activity through create and resume, so the bridge has loaded its plugins
     * before callPlugin; null options suit methods that read none.
     */
    private static PluginCall call(Intent intent, String method, JSObject options) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("Pictogram Agenda", activity.getTitle());
        assertEquals("Pictogram Agenda", activity.getString(R.string.app_name));
        PluginCall call = new PluginCall(options);
        activity.callPlugin("GetIntent", method, call);
        return call;
    }

    @Test
    public void startsFromLauncherIntentAndEchoes() throws Exception {
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        // The plugin prefixes the value with three asterisks and logs the raw value under tag
        // Echo.
        JSObject ret = call(launcher(), "echo", new JSObject().put("value", "hi")).getResult();
        assertEquals("*** hi", ret.getString("value"));
        assertEquals("hi", ShadowLog.getLogsForTag("Echo").get(0).msg);
    }

    @Test
    public void getIntentResolvesSnapshotAndConvertsExtras() throws Exception {
        Bundle nested = new Bundle();
        nested.putInt("i", 9);
        Intent intent = launcher().setDataAndType(Uri.parse("tel:1"), "text/plain")
            .putExtra("bundle", nested).putExtra("array", new int[] {1, 2})
            .putStringArrayListExtra("list", new ArrayList<>(List.of("a", "b")))
            .putExtra("z", true).putExtra("j", 5L).putExtra("d", 1.5).putExtra("f", 2.5f);
        // The whole string is compared, so key order and escaped slashes must match; floats come
        // out as strings, nested Bundles as objects, and flags 268435456 is
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals("{\"type\":\"text\\/plain\",\"extras\":{\"bundle\":{\"i\":9},\"d\":1.5,"
            + "\"f\":\"2.5\",\"j\":5,\"z\":true,\"list\":[\"a\",\"b\"],\"array\":[1,2]},"
            + "\"action\":\"android.intent.action.MAIN\","
            + "\"categories\":\"{android.intent.category.LAUNCHER}\",\"flags\":268435456,"
            + "\"component\":\"ComponentInfo{com.renvevio.pictogramagenda\\/"
            + "com.renvevio.pictogramagenda.MainActivity}\",\"data\":\"tel:1\","
            + "\"package\":\"com.renvevio.pictogramagenda\"}",
            call(intent, "getIntent", null).getResult().toString());
        // Without extras, the key is left out rather than set to an empty object.
        assertFalse(call(launcher(), "getIntent", null).getResult().has("extras"));
    }

    @Test
    public void getIntentRejectsNaN() throws Exception {
        // NaN has no JSON form, so the plugin rejects the call with the conversion error instead
        // of resolving it.
        assertEquals("Cannot convert bundle to JSON: Forbidden numeric value: NaN",
            call(launcher().putExtra("x", Double.NaN), "getIntent", null).getErrorMessage());
    }
}
