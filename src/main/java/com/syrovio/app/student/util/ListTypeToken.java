package com.syrovio.app.student.util;

import com.a.a.b.a_2;

import java.util.List;

//cannot guarantee the proper type, upper boundary is by class List<?>
class ListTypeToken extends a_2<List<?>> {
	
}
