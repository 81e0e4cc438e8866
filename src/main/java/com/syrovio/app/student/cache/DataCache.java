/*
 * Static caches for lessons grouped by date, teacher info and unit beans, plus public user and
 * dialog registries. Lessons load lazily from the logged-in user's info or, when logged out, from
 * the local repository. ensureLessonsLoaded runs before every lesson read or merge. clearAll
 * empties the map and reloads it, so a change in login state is picked up. Teacher and unit
 * entries sit behind soft references that the garbage collector may clear, so their getters drop
 * cleared entries and return null.
 */
package com.syrovio.app.student.cache;

import android.annotation.SuppressLint;
import android.app.Dialog;

import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.jsonBean.JsonUnitBean;
import com.syrovio.app.student.util.AppStore;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据缓存类。
 * 课程数据跟登录用户相关，当没有登录时，使用本地课程。
 */
public class DataCache
{

	/**
	 * Null until the first load; maps each lesson's getLessonDate() value to the lessons on that
	 * date. An empty map counts as not loaded.
	 */
	private static Map<String, List<Lesson>> lessonsByDate;
	/**
	 * Keyed by teacher id; soft references let entries be reclaimed under memory pressure.
	 */
	@SuppressLint("UseSparseArrays")
	private static Map<Integer, SoftReference<TeacherInfo>> teacherCache = new HashMap<Integer, SoftReference<TeacherInfo>>();
	public static List<UserBean> users = new ArrayList<UserBean>();
	/**
	 * Dialogs registered by id, so dismissDialog can later close them from anywhere.
	 */
	public static Map<Integer,Dialog> dialogs = new HashMap<Integer,Dialog>();
	/**
	 * Per unit id, a list of beans for different classes, soft-referenced so the whole list can be
	 * reclaimed at once.
	 */
	private static Map<Integer,SoftReference<List<JsonUnitBean>>> unitBeans = new HashMap<Integer,SoftReference<List<JsonUnitBean>>>();
	
	// 清空课程缓存后重新加载
	public static void clearAll() {
		clearLessons();
		ensureLessonsLoaded();
	}
	
	/**
	 * Empties the map instead of dropping it; the next ensureLessonsLoaded sees size 0 and
	 * rebuilds.
	 */
	public static void clearLessons() {
		if (lessonsByDate != null) {
			lessonsByDate.clear();
		}
	}
	
	public static void ensureLessonsLoaded() {
		// Rebuilds whenever the map is null or empty, so a source with no lessons is queried again
		// on every call.
		if (lessonsByDate == null || lessonsByDate.size() <= 0) {
			lessonsByDate = new HashMap<String, List<Lesson>>();
			List<Lesson> lessons = null;
			if (AppStore.isLoggedIn()) {
				lessons = AppStore.getMyInfo().getLessons();
			} else {
				lessons = LessonRepository.getLocalLessons();
			}
			
			if (lessons != null && lessons.size() != 0) {
				// Groups in source order: lessons A and B on date d1 and C on date d2 yield {d1:
				// [A, B], d2: [C]}.
				for (Lesson ll : lessons) {
					
					if (!lessonsByDate.containsKey(ll.getLessonDate())) {
						List<Lesson> newOne = new ArrayList<Lesson>();
						newOne.add(ll);
						lessonsByDate.put(ll.getLessonDate(), newOne);
					} else {
						// The list is appended in place and stored again under the same key.
						List<Lesson> lessonList = lessonsByDate.get(ll.getLessonDate());
						lessonList.add(ll);
						lessonsByDate.remove(ll.getLessonDate());
						lessonsByDate.put(ll.getLessonDate(), lessonList);
					}
				}
			}
		}
	}
	
	public static void addLessons(List<Lesson> lessons) {
		// Loads first, so the added lessons merge with the source lessons and a later load does
		// not replace them; lessons must not be null.
		ensureLessonsLoaded();
		for (Lesson ll : lessons) {
			if (!lessonsByDate.containsKey(ll.getLessonDate())) {
				List<Lesson> newOne = new ArrayList<Lesson>();
				newOne.add(ll);
				lessonsByDate.put(ll.getLessonDate(), newOne);
			} else {
				List<Lesson> lessonList = lessonsByDate.get(ll.getLessonDate());
				lessonList.add(ll);
				lessonsByDate.remove(ll.getLessonDate());
				lessonsByDate.put(ll.getLessonDate(), lessonList);
			}
		}
	}
	
	public static List<Lesson> getLessonsByDate(String date) {
		ensureLessonsLoaded();
		// Returns the cached list itself, so a caller's changes show up in later lookups; a key
		// mapped to null is removed.
		if (lessonsByDate.containsKey(date)) {
			List<Lesson> ll = lessonsByDate.get(date);
			if (ll != null) {
				return ll;
			} else {
				lessonsByDate.remove(date);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * 获取本地缓存的教师信息；引用已被回收时从缓存中移除并返回null。
	 */
	public static TeacherInfo getTeacher(int id) {
		if (teacherCache.containsKey(id)) {
			SoftReference<TeacherInfo> reference = teacherCache.get(id);
			TeacherInfo info = reference.get();
			if (info != null) {
				return info;
			} else {
				teacherCache.remove(id);
				return null;
			}
		}
		return null;
	}
	
	public static void putTeacher(TeacherInfo info) {
		// Replaces any entry with the same id.
		teacherCache.put(info.getId(), new SoftReference<TeacherInfo>(info));
	}
	
	public static void removeTeacher(int teacherId) {
		teacherCache.remove(teacherId);
	}
	
	public static void clearTeachers() {
		teacherCache.clear();
	}
	
	public static void putDialog(Integer id,Dialog dia) {
		dialogs.put(id, dia);
	}
	
	public static void dismissDialog(Integer id) {
		// Dismisses before removing; an unknown id does nothing.
		if (dialogs.containsKey(id)) {
			dialogs.get(id).dismiss();
			dialogs.remove(id);
		}
	}
	
	public static JsonUnitBean getUnitBean(int unitId,int classId) {
		if (unitBeans.containsKey(unitId)) {
			List<JsonUnitBean> demos = unitBeans.get(unitId).get();
			// A cleared reference means the whole unit list was reclaimed, so its entry is
			// dropped.
			if (demos == null) {
				unitBeans.remove(unitId);
				return null;
			}
			// Returns the first bean whose classes equals classId.
			for (JsonUnitBean bean : demos) {
				if (bean.classes == classId) {
					return bean;
				}
			}
		}
		return null;
	}
	
	public static void putUnitBean(JsonUnitBean  bean) {
		SoftReference<List<JsonUnitBean>> reference = unitBeans.get(bean.unit);
		// Reuses a list still reachable through its reference; otherwise a new one-element list is
		// started.
		List<JsonUnitBean> cached = reference != null ? reference.get() : null;
		if (cached != null) {
			for(int i = 0; i < cached.size(); i++) {
				if (cached.get(i).classes == bean.classes) {
					cached.remove(i);
				}
			}
			cached.add(bean);
			// Wraps the same list in a new SoftReference.
			unitBeans.put(bean.unit, new SoftReference<List<JsonUnitBean>>(cached));
		} else {
			List<JsonUnitBean> list = new ArrayList<JsonUnitBean>();
			list.add(bean);
			unitBeans.put(bean.unit, new SoftReference<List<JsonUnitBean>>(list));
		}
	}
	
}
