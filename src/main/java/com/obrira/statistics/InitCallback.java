/*
 * Receives the SDK start-up result: app data, or an error message.
 */
package com.obrira.statistics;

import org.json.JSONObject;

public interface InitCallback {
   void onSuccess(JSONObject data);

   void onError(String message);
}
