package com.syrovio.app.student.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.syrovio.app.student.bean.Friend;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.MyInfo;
import com.syrovio.app.student.bean.Pos;
import com.syrovio.app.student.bean.Score;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.util.AppStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static access to the tables of DatabaseHelper through AppStore.getDbHelper(), which
 * AppStore.init must have opened. Values go in as parameters.
 */
public class LessonRepository {

	static final String LESSON_COLS = "id,userId,appraise,status,num,count,fee,payId,lessonDate,sTime,eTime,notes";
	static final String USER_COLS = "userId,name,phone,icon,status,lessonFee,lastPayId,lessonYs,lessonCount";

	static SQLiteDatabase db() {
		return AppStore.getDbHelper().getWritableDatabase();
	}

	// false when the statement fails, e.g. on a key that exists
	static boolean exec(String sql, Object... args) {
		try {
			db().execSQL(sql, args);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	static Cursor query(String sql, Object... args) {
		String[] a = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			a[i] = String.valueOf(args[i]);
		}
		return db().rawQuery(sql, a);
	}

	// ---- myInfo

	/**
	 * Null when no user is stored. A sex never set stays -1.
	 */
	public static MyInfo loadMyInfo() {
		MyInfo info = null;
		Cursor c = query("SELECT id,name,sex,active,praise,icon,ukey,phone FROM myInfo");
		if (c.moveToFirst()) {
			info = new MyInfo();
			info.setId(c.getInt(0));
			info.setName(c.getString(1));
			if (!c.isNull(2)) {
				info.setSex(c.getInt(2));
			}
			info.setActive(c.getInt(3));
			info.setPraise(c.getInt(4));
			info.setIcon(c.getString(5));
			info.setuKey(c.getString(6));
			info.setPhone(c.getString(7));
		}
		c.close();
		return info;
	}

	public static boolean clearMyInfo() {
		return exec("DELETE FROM myInfo");
	}

	// ukey is the session id of reply 1, sent back as the https-session header
	public static boolean saveMyInfo(int id, String name, String icon, String phone, String ukey) {
		return exec("INSERT INTO myInfo(id,name,icon,phone,ukey) VALUES(?,?,?,?,?)", id, name, icon,
				phone, ukey);
	}

	public static boolean saveMyInfo(MyInfo info) {
		return exec("UPDATE myInfo SET name=?,sex=?,icon=? WHERE id=?", info.getName(),
				info.getSex(), info.getIcon(), info.getId());
	}

	public static void updatePraiseActive(int id, int praise, int active) {
		exec("UPDATE myInfo SET praise=?,active=? WHERE id=?", praise, active, id);
	}

	// ---- friends

	public static List<Friend> getFriends(int myId) {
		List<Friend> list = new ArrayList<Friend>();
		Cursor c = query("SELECT friendId,name,icon FROM friends WHERE myId=?", myId);
		while (c.moveToNext()) {
			Friend f = new Friend();
			f.id = c.getInt(0);
			f.name = c.getString(1);
			f.icon = c.getString(2);
			list.add(f);
		}
		c.close();
		return list;
	}

	public static void saveFriend(int myId, Friend friend) {
		exec("INSERT INTO friends(myId,friendId,name,icon) VALUES(?,?,?,?)", myId, friend.id,
				friend.name, friend.icon);
	}

	// true when a row was deleted
	public static boolean deleteFriend(int myId, int friendId) {
		return db().delete("friends", "myId=? AND friendId=?",
				new String[] { String.valueOf(myId), String.valueOf(friendId) }) > 0;
	}

	public static void deleteFriends(int myId) {
		exec("DELETE FROM friends WHERE myId=?", myId);
	}

	// ---- friend circle layouts, keyed by the node count num

	public static void savePos(int num, Pos pos) {
		exec("INSERT OR REPLACE INTO friends_pattern_pos(num,rank,x,y,type) VALUES(?,?,?,?,?)", num,
				pos.rank, pos.x, pos.y, pos.type);
	}

	public static void savePosMatrix(int num, String info) {
		exec("DELETE FROM friends_pattern_line WHERE num=?", num);
		exec("INSERT INTO friends_pattern_line(num,info) VALUES(?,?)", num, info);
	}

	public static List<Pos> getPositions(int num) {
		List<Pos> list = new ArrayList<Pos>();
		Cursor c = query("SELECT rank,x,y,type FROM friends_pattern_pos WHERE num=? ORDER BY rank", num);
		while (c.moveToNext()) {
			Pos p = new Pos();
			p.rank = c.getInt(0);
			p.x = c.getInt(1);
			p.y = c.getInt(2);
			p.type = c.getInt(3);
			list.add(p);
		}
		c.close();
		return list;
	}

	// null when none is stored
	public static String getPosMatrix(int num) {
		String info = null;
		Cursor c = query("SELECT info FROM friends_pattern_line WHERE num=?", num);
		if (c.moveToFirst()) {
			info = c.getString(0);
		}
		c.close();
		return info;
	}

	// ---- users (students)

	public static List<User> getUsers() {
		List<User> list = new ArrayList<User>();
		Cursor c = query("SELECT " + USER_COLS + " FROM users");
		while (c.moveToNext()) {
			User u = new User();
			u.userId = c.getInt(0);
			u.name = c.getString(1);
			u.phone = c.getString(2);
			u.icon = c.getString(3);
			u.status = c.getInt(4);
			u.lessonFee = c.getInt(5);
			u.lastPayId = c.getInt(6);
			u.lessonYs = c.getInt(7);
			u.lessonCount = c.getInt(8);
			list.add(u);
		}
		c.close();
		return list;
	}

	static boolean writeUser(String insert, User u) {
		return exec(insert + " INTO users(" + USER_COLS + ") VALUES(?,?,?,?,?,?,?,?,?)", u.userId,
				u.name, u.phone, u.icon, u.status, u.lessonFee, u.lastPayId, u.lessonYs,
				u.lessonCount);
	}

	public static void saveUser(User user) {
		writeUser("INSERT OR REPLACE", user);
	}

	// false when the user is already stored
	public static boolean insertUser(User user) {
		return writeUser("INSERT", user);
	}

	// true when a row was deleted
	public static boolean removeUser(long userId) {
		return db().delete("users", "userId=?", new String[] { String.valueOf(userId) }) > 0;
	}

	// status 1: the student has registered
	public static void updateUserStatus(int userId) {
		exec("UPDATE users SET status=1 WHERE userId=?", userId);
	}

	public static void updateUserName(int userId, String name) {
		exec("UPDATE users SET name=? WHERE userId=?", name, userId);
	}

	/**
	 * Like the copy in memory, a null or empty name or phone and a fee of 0 are left unchanged.
	 */
	public static void updateUserInfo(int userId, String name, String phone, int fee) {
		if (name != null && !name.equals("")) {
			updateUserName(userId, name);
		}
		if (phone != null && !phone.equals("")) {
			exec("UPDATE users SET phone=? WHERE userId=?", phone, userId);
		}
		if (fee > 0) {
			exec("UPDATE users SET lessonFee=? WHERE userId=?", fee, userId);
		}
	}

	public static void updatePayYs(int payId, int ys) {
		exec("UPDATE users SET lessonYs=? WHERE lastPayId=?", ys, payId);
	}

	/**
	 * Date and start time ("yyyy-MM-dd H:MM") of the user's first lesson from today on that is not
	 * held yet, or "" when there is none.
	 */
	public static String getNextClassTime(int userId) {
		String next = "";
		Cursor c = query("SELECT lessonDate,sTime FROM lessons WHERE userId=? AND status=0 AND lessonDate>=?"
				+ " ORDER BY lessonDate,sTime LIMIT 1", userId,
				new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		if (c.moveToFirst()) {
			next = c.getString(0) + " " + c.getString(1);
		}
		c.close();
		return next;
	}

	// ---- lessons

	static List<Lesson> readLessons(Cursor c) {
		List<Lesson> list = new ArrayList<Lesson>();
		while (c.moveToNext()) {
			Lesson l = new Lesson();
			l.setId(c.getLong(0));
			l.setUser_id(c.getInt(1));
			l.setAppraise(c.getInt(2));
			l.setStatus(c.getInt(3));
			l.setNum(c.getInt(4));
			l.setCount(c.getInt(5));
			l.setFee(c.getInt(6));
			l.setPayId(c.getInt(7));
			l.setLessonDate(c.getString(8));
			l.setsTime(c.getString(9));
			l.seteTime(c.getString(10));
			l.setNotes(c.getString(11));
			list.add(l);
		}
		c.close();
		return list;
	}

	// all stored lessons
	public static List<Lesson> getLocalLessons() {
		return readLessons(query("SELECT " + LESSON_COLS + " FROM lessons ORDER BY lessonDate,sTime"));
	}

	// the lessons with this status (0 not held yet, 1 held)
	public static List<Lesson> getLessons(int status) {
		return readLessons(query("SELECT " + LESSON_COLS
				+ " FROM lessons WHERE status=? ORDER BY lessonDate,sTime", status));
	}

	public static List<Lesson> getUserLessons(long userId) {
		return readLessons(query("SELECT " + LESSON_COLS
				+ " FROM lessons WHERE userId=? ORDER BY lessonDate,sTime", userId));
	}

	/**
	 * The stored lesson with its scores, or null.
	 */
	public static Lesson getLesson(long id) {
		List<Lesson> list = readLessons(query("SELECT " + LESSON_COLS + " FROM lessons WHERE id=?", id));
		if (list.isEmpty()) {
			return null;
		}
		Lesson l = list.get(0);
		l.setScores(getLessonScores(id));
		return l;
	}

	/**
	 * Replaces a stored lesson with the same id; scores the lesson carries are saved too.
	 */
	public static void saveLesson(Lesson l) {
		exec("INSERT OR REPLACE INTO lessons(" + LESSON_COLS + ") VALUES(?,?,?,?,?,?,?,?,?,?,?,?)",
				l.getId(), l.getUser_id(), l.getAppraise(), l.getStatus(), l.getNum(), l.getCount(),
				l.getFee(), l.getPayId(), l.getLessonDate(), l.getsTime(), l.geteTime(), l.getNotes());
		if (l.getScores() != null) {
			saveLessonScores(l.getId(), l.getScores());
		}
	}

	public static void deleteLesson(long id) {
		exec("DELETE FROM lessons WHERE id=?", id);
		exec("DELETE FROM lessons_score WHERE lessonId=?", id);
	}

	public static void updateLessonNotes(long id, String notes) {
		exec("UPDATE lessons SET notes=? WHERE id=?", notes, id);
	}

	// status 1: the lesson was held
	public static void finishLesson(long id) {
		exec("UPDATE lessons SET status=1 WHERE id=?", id);
	}

	public static void updateLessonTime(long id, String date, String sTime, String eTime) {
		exec("UPDATE lessons SET lessonDate=?,sTime=?,eTime=? WHERE id=?", date, sTime, eTime, id);
	}

	// ---- lessons_score

	public static List<Score> getLessonScores(long lessonId) {
		List<Score> list = new ArrayList<Score>();
		Cursor c = query("SELECT name,type,score FROM lessons_score WHERE lessonId=? ORDER BY type",
				lessonId);
		while (c.moveToNext()) {
			Score s = new Score();
			s.lessonId = lessonId;
			s.name = c.getString(0);
			s.type = c.getInt(1);
			s.score = c.getInt(2);
			list.add(s);
		}
		c.close();
		return list;
	}

	static void saveScore(long lessonId, Score s) {
		exec("INSERT OR REPLACE INTO lessons_score(lessonId,name,type,score) VALUES(?,?,?,?)",
				lessonId, s.name, s.type, s.score);
	}

	// each score under its own lessonId
	public static void saveScores(List<Score> scores) {
		for (Score s : scores) {
			saveScore(s.lessonId, s);
		}
	}

	public static void saveLessonScores(long lessonId, List<Score> scores) {
		for (Score s : scores) {
			saveScore(lessonId, s);
		}
	}

	public static void updateLessonScore(long lessonId, int type, int score) {
		exec("UPDATE lessons_score SET score=? WHERE lessonId=? AND type=?", score, lessonId, type);
	}

	// marks the lesson as rated (appraise 1), which ends the editing of its scores
	public static void commitLessonScores(long lessonId) {
		exec("UPDATE lessons SET appraise=1 WHERE id=?", lessonId);
	}
}
