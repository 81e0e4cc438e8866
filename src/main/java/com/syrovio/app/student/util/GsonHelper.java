/*
 * Gson wrappers: one nests an object's JSON under a numeric key, the other parses a JSON array
 * into an untyped list.
 */
package com.syrovio.app.student.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonHelper {

	/**
	 * The key is written unquoted. A null part gives an empty object, e.g. key 5 gives {5:{}}.
	 */
	public static String toWrappedJson(int key, Object json_part) {
		
		Gson gson = new Gson();
		if (json_part == null) {
			return "{" + key + ":{}}";
		}
		return "{" + key + ":" + gson.toJson(json_part) + "}";
	}
	
	public static List<?> parseList(String json_str) {
		Type t = new ListTypeToken().getType();
		Gson gson = new Gson();
		return (ArrayList<?>) gson.fromJson(json_str, t);
	}
}
