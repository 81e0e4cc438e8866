package com.syrovio.app.student.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

//cannot guarantee the proper type, upper boundary is by class List<?>
class ListTypeToken extends TypeToken<List<?>> {
	
}
