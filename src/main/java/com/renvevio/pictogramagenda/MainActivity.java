/*
 * Starts the app's Capacitor web bridge activity with no added behaviour.
 */
package com.renvevio.pictogramagenda;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
