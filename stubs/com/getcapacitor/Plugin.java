// Stand-in for Capacitor's Android bridge.
package com.getcapacitor;

import android.app.Activity;

public class Plugin {

    Activity activity;

    public Activity getActivity() {
        return activity;
    }
}
