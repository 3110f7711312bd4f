/*
 * Holds package-visible static slots for a JSON config, its text, and a stream.
 */
package com.brivevan.lockscreen.Commonclasses;

import java.io.InputStream;

import org.json.JSONObject;

public final class  AppConfig {

    static JSONObject configJson=null;
    static String configText="";
    static InputStream is=null;

}
