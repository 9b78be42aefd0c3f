/*
 * Callback for game config JSON, with one method on load and one on update.
 */
package com.obrira.bridge;

import org.json.JSONObject;

public interface JsonDataCallback {
    /**
     * 配置数据更新
     * @param jsonObject 游戏配置数据
     */
   void onConfigUpdated(JSONObject jsonObject);

   void onConfigLoaded(JSONObject jsonObject);
}
