/*
 * Turns a unit JSON string into a JsonUnitBean. It reads unit, class, count and file, then builds
 * each exercise and its op entries, with defaults for optional keys. The finished bean is stored
 * in DataCache before it is returned.
 */
package com.syrovio.app.student.util;

import android.util.Log;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.jsonBean.JsonUnitBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnitJsonParser {

	public static JsonUnitBean parseUnitJson(String jsonStr) {
		JsonUnitBean jubean = new JsonUnitBean();
		try {
			JSONObject json = new JSONObject(jsonStr);
			// getInt and getString throw when a key is missing, so a missing required field jumps
			// to the catch. The partly filled bean is then returned without being cached.
			int unit = json.getInt("unit");
			int classes = json.getInt("class");
			int count = json.getInt("count");
			String file = json.getString("file");
			jubean.unit = unit;
			jubean.classes = classes;
			jubean.count = count;
			jubean.file = file;

			JSONArray execser = json.getJSONArray("exercise");
			if (execser != null) {
				JSONObject exeJson;
				for (int i = 0; i < execser.length(); i++) {
					exeJson = (JSONObject) execser.get(i);
					Exercise exe = new Exercise();
					exe.no = exeJson.getInt("no");
					exe.stype = exeJson.getInt("stype");
					// Optional exercise keys: a missing or mistyped audio or img becomes null, and
					// atype, anum and itype become 0.
					String audio;
					try {
						audio = exeJson.getString("audio");
					} catch (Exception e) {
						audio = null;
					}

					String img;
					try {
						img = exeJson.getString("img");
					} catch (Exception e) {
						img = null;
					}

					int atype;
					try {
						atype = exeJson.getInt("atype");
					} catch (Exception e) {
						atype = 0;
					}

					int anum;
					try {
						anum = exeJson.getInt("anum");
					} catch (Exception e) {
						anum = 0;
					}

					int itype;
					try {
						itype = exeJson.getInt("itype");
					} catch (Exception e) {
						itype = 0;
					}

					exe.audio = audio;
					exe.img = img;
					exe.atype = atype;
					exe.itype = itype;
					exe.anum = anum;

					// title is required, unlike the keys above.
					exe.title = exeJson.getString("title");

					JSONArray opser = exeJson.getJSONArray("op");
					if (opser != null) {
						JSONObject opJson;
						for (int j = 0; j < opser.length(); j++) {
							opJson = (JSONObject) opser.get(j);
							boolean a;
							try {
								a = opJson.getBoolean("a");
							} catch (Exception e) {
								a = false;
							}

							int n;
							try {
								n = opJson.getInt("n");
							} catch (Exception e) {
								n = 0;
							}

							String s;
							try {
								s = opJson.getString("s");
							} catch (Exception e) {
								s = null;
							}
							// The key o is required. When absent, a defaults to false, n to 0 and
							// s to null.
							exe.addOP(opJson.getString("o"), a, n, s);
						}
					}

					jubean.addExercise(exe);
				}
			}

			// Reached only when parsing finishes without a JSONException, so only completely
			// parsed beans enter the cache.
			DataCache.putUnitBean(jubean);

		} catch (JSONException e) {
			e.printStackTrace();

			Log.i("Server Send:", jsonStr);
		}
		return jubean;
	}
}
