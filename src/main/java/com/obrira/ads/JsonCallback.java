/*
 * A callback that receives a single JSONObject result.
 */
package com.obrira.ads;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject object);
}
