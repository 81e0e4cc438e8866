package com.syrovio.app.student.util;

import com.a.a.s;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonHelper {

	public static String toWrappedJson(int key, Object json_part) {
		
		s sz = new s();
		if (json_part == null) {
			// The integer key is written unquoted. A null part becomes an empty object, so key 7
			// gives {7:{}}.
			return "{" + key + ":{}}";
		}
		return "{" + key + ":" + sz.b(json_part) + "}";
	}
	
	public static List<?> parseList(String json_str) {
		Type t = new ListTypeToken().b();
		s sz = new s();
		return (ArrayList<?>) sz.a(json_str, t);
	}
}
