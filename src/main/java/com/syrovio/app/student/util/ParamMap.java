/*
 * Collects request parameters under integer keys, stored as their decimal strings, and turns them
 * into one JSON object with Gson. The map is cleared only after a successful conversion. The three
 * methods synchronize on a private lock, so they can be called from different threads.
 */
package com.syrovio.app.student.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ParamMap {
    private byte[] lock = new byte[1];
    Map<String, Object> values = new HashMap<String, Object>();

    /**
     * The key becomes a string, so 7 is stored as "7", and sending the same key again overwrites
     * the earlier value. The method always returns true.
     */
    public boolean send(int key, Object value) {
        synchronized (lock) {
            values.put(String.valueOf(key), value);
            return true;
        }
    }

    // serializes the collected values and clears them; null on failure
    public String toJson() {
        synchronized (lock) {
            String result = null;
            try {
                result = new Gson().toJson(values);
                // Cleared only after Gson succeeds, so if toJson throws, the values stay for a
                // later call.
                values.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public boolean hasParams() {
        synchronized (lock) {
            boolean has;
            if (values != null && values.size() > 0) {
                has = true;
            } else {
                has = false;
            }
            return has;
        }
    }
}
