/*
 * Launch activity that adds nothing to Capacitor's inherited BridgeActivity behavior.
 */
package com.telriro.gakuen;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
