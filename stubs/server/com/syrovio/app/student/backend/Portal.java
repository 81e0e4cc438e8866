/*
 * Keeps every account, session, student and lesson in maps on one object; lastCode,
 * setLatestVersion, avatar and handle are synchronized, so frames are answered one at a time.
 * handle sets the field cur before answer, login, sync, createCourse and profile read it. It sorts
 * the frame's numeric keys into ascending order and refuses codes outside OPEN when no session
 * matches: an unknown non-empty sid other than "null" gets reply 1001, and any other caller gets a
 * notice. Any exception becomes a notice, and the JSON is escaped to ASCII. Account, student, pay,
 * lesson and address ids all come from the one counter nextId.
 */
package com.syrovio.app.student.backend;

/*
 * The portal of the backend stand-in (see BackendServer): in-memory state (accounts, sessions,
 * students, lessons, scores, notes, addresses, friends, chat pushes) and the reply to each request
 * code, in the shapes image/ServerMessageHandler reads. One reply object per frame; "1" goes first,
 * pushes for the session's account are added at the end, at most one per reply id.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

class Portal {

	static final String[] SCHOOLS = { "师范大学", "理工大学", "综合大学", "外国语学院", "音乐学院", "美术学院" };
	static final String[] SPECIALTIES = { "语文", "数学", "英语", "物理", "化学", "钢琴", "美术" };
	static final String[] SCORE_NAMES = { "课堂表现", "作业完成", "知识掌握" };
	/** Codes answered without a session. */
	static final Set<Integer> OPEN = new LinkedHashSet<Integer>(Arrays.asList(
			1, 5, 6, 7, 8, 9, 1500, 10008, 10009, 50001, 60001));

	static class Account {
		int id, sex = -1, praise, active;
		String phone, pass, name, icon = "", school = "", edu = "", pro = "", exp = "", intro = "";
		Set<Integer> friends = new LinkedHashSet<Integer>();
		Map<Integer, Student> students = new LinkedHashMap<Integer, Student>();
		List<Map<String, Object>> addresses = new ArrayList<Map<String, Object>>();
		List<Object[]> pushes = new ArrayList<Object[]>();
	}

	static class Student {
		int id, fee;
		String name, phone;
		List<Pay> pays = new ArrayList<Pay>();
	}

	static class Pay {
		int id, count, fee, cycle;
		String date;
		List<Lesson> lessons = new ArrayList<Lesson>();
		List<String[]> cycles = new ArrayList<String[]>();
	}

	static class Lesson {
		long id;
		int owner, userId, payId, num, count, fee, status, appraise;
		String date, sT, eT, notes = "";
		Map<Integer, Integer> scores = new LinkedHashMap<Integer, Integer>();
	}

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Random random = new Random();
	private final String base;
	private final File dataDir;
	private final Map<Integer, Account> accounts = new TreeMap<Integer, Account>();
	private final Map<String, Account> sessions = new HashMap<String, Account>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Set<String> verified = new LinkedHashSet<String>();
	private final Map<Long, Lesson> lessons = new HashMap<Long, Lesson>();
	private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
	private final List<String> feedback = new ArrayList<String>();
	private final long adTime = System.currentTimeMillis();
	private int nextId = 10001;
	private int latestCode;
	private String latestName, latestIntro;
	/** The account of the frame being answered. */
	private Account cur;

	Portal(String base, File dataDir) {
		this.base = base;
		this.dataDir = dataDir;
	}

	synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	synchronized void setLatestVersion(int code, String name, String intro) {
		latestCode = code;
		latestName = name;
		latestIntro = intro;
	}

	synchronized byte[] avatar(String name) {
		return name == null ? null : avatars.get(name);
	}

	synchronized String handle(String sid, String json) {
		JsonObject req;
		try {
			req = JsonParser.parseString(json).getAsJsonObject();
		} catch (Exception e) {
			req = new JsonObject();
		}
		cur = sid == null ? null : sessions.get(sid);
		boolean stale = cur == null && sid != null && sid.length() > 0 && !sid.equals("null");
		Map<Integer, JsonElement> frame = new TreeMap<Integer, JsonElement>();
		for (Map.Entry<String, JsonElement> e : req.entrySet()) {
			try {
				frame.put(Integer.parseInt(e.getKey()), e.getValue());
			} catch (NumberFormatException ignored) {
			}
		}
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<Integer, JsonElement> e : frame.entrySet()) {
			int code = e.getKey();
			try {
				if (cur == null && !OPEN.contains(code)) {
					if (stale) {
						out.put("1001", m("id", code, "s", 0, "msg", "登录已失效,请重新登录"));
					} else {
						notice(out, code, 2, "请先登录");
					}
				} else {
					answer(code, e.getValue(), out);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				notice(out, code, 2, "请求有误");
			}
		}
		if (cur != null) {
			Iterator<Object[]> it = cur.pushes.iterator();
			while (it.hasNext()) {
				Object[] p = it.next();
				if (!out.containsKey(p[0])) {
					out.put((String) p[0], p[1]);
					it.remove();
				}
			}
		}
		if (!out.isEmpty() || (!frame.isEmpty() && !frame.containsKey(6))) {
			BackendServer.log((cur == null ? "-" : "account " + cur.id) + ": " + frame.keySet()
					+ " -> " + out.keySet());
		}
		return ascii(gson.toJson(out));
	}

	private void answer(int code, JsonElement v, Map<String, Object> out) throws Exception {
		JsonObject o = v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
		switch (code) {
		case 1: {
			Account a = byPhone(str(o, "mPhone"));
			if (a == null) {
				notice(out, 1, 2, "该手机号尚未注册");
			} else if (!a.pass.equals(str(o, "mPassword"))) {
				notice(out, 1, 2, "密码错误");
			} else {
				login(a, out);
			}
			break;
		}
		case 5: {
			String phone = str(o, "mPhone"), pass = str(o, "mPassword");
			if (byPhone(phone) != null) {
				notice(out, 5, 2, "该手机号已注册");
			} else if (!verified.contains(phone)) {
				notice(out, 5, 2, "请先验证手机号");
			} else if (pass == null || pass.length() == 0) {
				notice(out, 5, 2, "请输入密码");
			} else {
				verified.remove(phone);
				codes.remove(phone);
				Account a = new Account();
				a.id = nextId++;
				a.phone = phone;
				a.pass = pass;
				a.name = phone;
				accounts.put(a.id, a);
				for (Account t : accounts.values()) {
					for (Student s : t.students.values()) {
						if (phone.equals(s.phone)) {
							t.pushes.add(new Object[] { "2012", m("stuid", s.id, "msg", s.name + "已注册") });
						}
					}
				}
				login(a, out);
			}
			break;
		}
		case 6:
			break;
		case 7: {
			String phone = str(o, "phone");
			if (phone == null || !phone.matches("\\d{11}")) {
				notice(out, 7, 2, "手机号不正确");
			} else if (byPhone(phone) != null) {
				notice(out, 7, 2, "该手机号已注册");
			} else {
				String c = String.format("%06d", random.nextInt(1000000));
				codes.put(phone, c);
				BackendServer.log("SMS to " + phone + ": code " + c);
				notice(out, 7, 1, "验证码已发送");
			}
			break;
		}
		case 8: {
			String phone = str(o, "mPhone");
			if (phone != null && codes.containsKey(phone) && codes.get(phone).equals(str(o, "mCode"))) {
				verified.add(phone);
				notice(out, 8, 1, "验证成功");
			} else {
				notice(out, 8, 2, "验证码错误");
			}
			break;
		}
		case 9:
			if (num(o, "adtime") < adTime) {
				out.put("1701", m("adtime", adTime, "ad", list(m("id", 1, "adid", 1, "picurl", base + "/ylzs/pic/ad1.png",
						"tourl", base + "/share.jsp", "title", "示例课堂"))));
			}
			if (latestCode > num(o, "vCode")) {
				out.put("1700", m("id", latestCode, "version", latestName, "intro", latestIntro,
						"url", base + "/download/update-" + latestCode + ".apk"));
			}
			break;
		case 1100: {
			Account to = accounts.get((int) num(o, "tid"));
			if (to == null || to == cur) {
				notice(out, 1100, 2, "对方不存在");
			} else {
				to.pushes.add(new Object[] { "1200", m("fid", cur.id, "msg", s(str(o, "msg")),
						"time", num(o, "time"), "id", num(o, "id"), "type", (int) num(o, "type")) });
				out.put("1201", m("fid", to.id, "id", num(o, "id"), "status", 1));
			}
			break;
		}
		case 1500:
			out.put("1500", positions((int) num(o, "num")));
			break;
		case 1600: {
			int p = (int) num(o, "p"), pn = o.has("pn") ? (int) num(o, "pn") : 10;
			List<Object> rows = new ArrayList<Object>();
			int i = 0;
			for (Account a : accounts.values()) {
				if (a != cur && i++ >= p * pn && rows.size() < pn) {
					rows.add(m("id", a.id, "icon", a.icon, "name", a.name, "school", a.school, "exp", a.exp,
							"edu", a.edu, "intro", a.intro, "pro", a.pro));
				}
			}
			out.put("1600", rows);
			break;
		}
		case 2000: {
			Account a = accounts.get(intArg(v));
			if (a == null) {
				notice(out, 2000, 2, "用户不存在");
			} else {
				out.put("2000", profile(a));
			}
			break;
		}
		case 2001: {
			Account a = accounts.get(intArg(v));
			if (a == null || a == cur) {
				notice(out, 2001, 2, "无法添加该用户");
			} else if (cur.friends.contains(a.id)) {
				notice(out, 2001, 2, "已经是好友了");
			} else {
				cur.friends.add(a.id);
				a.friends.add(cur.id);
				out.put("2011", list(friendRow(a, "friends")));
				byte[] icon = avatars.get(cur.icon);
				a.pushes.add(new Object[] { "2001", m("id", cur.id, "iconb64",
						icon == null ? "" : Base64.getEncoder().encodeToString(icon), "name", cur.name,
						"icon", cur.icon, "active", cur.active, "praise", cur.praise,
						"msg", cur.name + "加你为好友") });
			}
			break;
		}
		case 2010: {
			List<Object> rows = new ArrayList<Object>();
			for (Account a : accounts.values()) {
				if (a != cur && !cur.friends.contains(a.id) && rows.size() < 14) {
					rows.add(friendRow(a, "friend"));
				}
			}
			out.put("2010", rows);
			break;
		}
		case 5007:
		case 5008:
		case 5009: {
			Lesson l = lessons.get(num(o, "lessonId"));
			if (l == null || l.owner != cur.id) {
				notice(out, code, 2, "课程不存在");
			} else if (code == 5007) {
				l.notes = s(str(o, "notes"));
				out.put("5007", m("lessonId", l.id, "notes", l.notes));
			} else if (code == 5008) {
				l.status = 1;
				Pay p = pay(l);
				out.put("5008", m("lessonId", l.id, "payId", l.payId, "ys", held(p), "count", p.count));
			} else {
				List<Object> rows = new ArrayList<Object>();
				for (JsonElement e : o.getAsJsonArray("scores")) {
					JsonObject so = e.getAsJsonObject();
					l.scores.put((int) num(so, "type"), (int) num(so, "score"));
					rows.add(m("type", (int) num(so, "type"), "score", (int) num(so, "score")));
				}
				l.appraise = 1;
				out.put("5009", m("lessonId", l.id, "scores", rows));
			}
			break;
		}
		case 10007:
			sync(out);
			break;
		case 10008:
		case 10009: {
			String[] names = code == 10008 ? SCHOOLS : SPECIALTIES;
			List<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < names.length; i++) {
				rows.add(m("id", i + 1, "name", names[i]));
			}
			out.put(String.valueOf(code), rows);
			break;
		}
		case 10018: {
			List<Object> rows = new ArrayList<Object>();
			if (v.isJsonArray()) {
				for (JsonElement e : v.getAsJsonArray()) {
					Lesson l = lessons.get(num(e.getAsJsonObject(), "id"));
					if (l != null && l.owner == cur.id) {
						for (Map.Entry<Integer, Integer> sc : l.scores.entrySet()) {
							rows.add(m("lessonId", l.id, "score", sc.getValue(), "type", sc.getKey(),
									"name", scoreName(sc.getKey())));
						}
					}
				}
			}
			out.put("10018", rows);
			break;
		}
		case 20002: {
			Student s = cur.students.get((int) num(o, "studentid"));
			if (s == null) {
				notice(out, 20002, 2, "学员不存在");
				break;
			}
			Map<String, Object> r = m("studentid", s.id);
			if (str(o, "name") != null) {
				r.put("name", s.name = str(o, "name"));
			}
			if (str(o, "phone") != null) {
				r.put("phone", s.phone = str(o, "phone"));
			}
			if (o.has("fee")) {
				s.fee = (int) num(o, "fee");
				r.put("fee", s.fee);
			}
			out.put("20002", r);
			break;
		}
		case 20010: {
			Student s = cur.students.remove((int) num(o, "id"));
			if (s == null) {
				notice(out, 20010, 2, "学员不存在");
				break;
			}
			for (Pay p : s.pays) {
				for (Lesson l : p.lessons) {
					lessons.remove(l.id);
				}
			}
			out.put("20010", m("userId", s.id));
			break;
		}
		case 30000: {
			Map<String, Object> a = m("id", nextId++, "address", s(str(o, "address")));
			cur.addresses.add(a);
			out.put("30000", a);
			break;
		}
		case 30002:
			if (o.has("sex")) {
				cur.sex = (int) num(o, "sex");
			}
			if (str(o, "name") != null) {
				cur.name = str(o, "name");
			}
			// The app sends only name and sex; a test acting as a teacher may fill the profile too.
			cur.school = o.has("school") ? str(o, "school") : cur.school;
			cur.edu = o.has("edu") ? str(o, "edu") : cur.edu;
			cur.exp = o.has("exp") ? str(o, "exp") : cur.exp;
			cur.intro = o.has("intro") ? str(o, "intro") : cur.intro;
			cur.pro = o.has("pro") ? str(o, "pro") : cur.pro;
			notice(out, 30002, 1, "修改成功");
			break;
		case 30003:
			if (cur.pass.equals(str(o, "opass")) && str(o, "npass") != null) {
				cur.pass = str(o, "npass");
				out.put("30003", m("s", 1));
			} else {
				notice(out, 30003, 2, "原密码错误");
			}
			break;
		case 30005: {
			String b64 = s(str(o, "icon")).replace('-', '+').replace('_', '/');
			cur.icon = cur.id + ".png";
			avatars.put(cur.icon, Base64.getMimeDecoder().decode(b64));
			notice(out, 30005, 1, "头像上传成功");
			break;
		}
		case 50001: {
			File f = new File(dataDir, "ylzs/units.json");
			out.put("50001", f.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
					"UTF-8")) : new JsonArray());
			break;
		}
		case 60001:
			feedback.add((cur == null ? "-" : String.valueOf(cur.id)) + ": " + str(o, "content"));
			BackendServer.log("feedback " + feedback.get(feedback.size() - 1));
			notice(out, 60001, 1, "提交成功");
			break;
		case 80001:
			createCourse(o, out);
			break;
		case 80002: {
			List<Object> rows = new ArrayList<Object>();
			for (JsonElement e : o.getAsJsonArray("lessons")) {
				Lesson l = lessons.get(num(e.getAsJsonObject(), "lid"));
				if (l != null && l.owner == cur.id) {
					l.date = str(o, "newDate");
					l.sT = str(o, "newSt");
					l.eT = str(o, "newEt");
					rows.add(m("lid", l.id));
				}
			}
			out.put("80002", m("newDate", s(str(o, "newDate")), "newSt", s(str(o, "newSt")),
					"newEt", s(str(o, "newEt")), "lessons", rows));
			break;
		}
		case 80020: {
			Student s = cur.students.get((int) num(o, "userId"));
			List<Object> rows = new ArrayList<Object>();
			int first = (Math.max((int) num(o, "page"), 1) - 1) * 10;
			for (int i = s == null ? -1 : s.pays.size() - 1 - first; i >= 0 && rows.size() < 10; i--) {
				Pay p = s.pays.get(i);
				List<Object> ls = new ArrayList<Object>();
				for (Lesson l : p.lessons) {
					ls.add(m("id", l.id, "date", l.date, "eT", l.eT, "sT", l.sT, "num", l.num, "appraise",
							l.appraise, "status", l.status, "payId", l.payId, "notes", l.notes));
				}
				rows.add(m("date", p.date, "payId", p.id, "lessonCount", p.count, "lessonFee", p.fee,
						"lessonYs", held(p), "lessons", ls));
			}
			out.put("80020", rows);
			break;
		}
		default:
			notice(out, code, 2, "暂不支持该操作");
		}
	}

	private void login(Account a, Map<String, Object> out) {
		String sid = UUID.randomUUID().toString().replace("-", "");
		sessions.put(sid, a);
		cur = a;
		out.put("1", m("id", a.id, "name", a.name, "icon", a.icon, "phone", a.phone, "sid", sid));
	}

	/** Reply to 10007: this account's friends, students, lessons, addresses, then a notice. */
	private void sync(Map<String, Object> out) {
		List<Object> friends = new ArrayList<Object>(), users = new ArrayList<Object>(),
				l3 = new ArrayList<Object>(), l17 = new ArrayList<Object>();
		for (int id : cur.friends) {
			friends.add(friendRow(accounts.get(id), "friends"));
		}
		for (Student s : cur.students.values()) {
			Pay last = s.pays.isEmpty() ? null : s.pays.get(s.pays.size() - 1);
			Account reg = byPhone(s.phone);
			users.add(m("userId", s.id, "name", s.name, "phone", s.phone, "icon", reg == null ? "" : reg.icon,
					"status", reg == null ? 0 : 1, "lastPayId", last == null ? 0 : last.id,
					"lessonCount", last == null ? 0 : last.count, "lessonFee", s.fee, "lessonYs",
					last == null ? 0 : held(last)));
			for (Pay p : s.pays) {
				for (Lesson l : p.lessons) {
					List<Object> sc = new ArrayList<Object>();
					for (Map.Entry<Integer, Integer> e : l.scores.entrySet()) {
						sc.add(m("type", e.getKey(), "name", scoreName(e.getKey()), "v", e.getValue()));
					}
					l3.add(m("id", l.id, "user_id", l.userId, "appraise", l.appraise, "status", l.status,
							"payId", l.payId, "num", l.num, "count", l.count, "fee", l.fee, "notes", l.notes,
							"lessonDate", l.date, "sTime", l.sT, "eTime", l.eT, "score", sc));
					l17.add(m("id", l.id, "num", l.num, "userId", l.userId, "payId", l.payId, "fee", l.fee,
							"appraise", l.appraise, "count", l.count, "status", l.status, "sT", l.sT, "eT", l.eT,
							"date", l.date, "notes", l.notes));
				}
			}
		}
		out.put("10000", friends);
		out.put("10001", users);
		out.put("10003", l3);
		out.put("10010", new ArrayList<Object>(cur.addresses));
		out.put("10017", l17);
		notice(out, 10007, 1, "同步完成");
	}

	/** 80001: a student (new, or found by phone) and a pay period of lessons from the cycle. */
	private void createCourse(JsonObject o, Map<String, Object> out) throws Exception {
		int count = (int) num(o, "count"), cycle = o.has("cycle") ? (int) num(o, "cycle") : 1;
		JsonArray cv = o.has("cycleV") ? o.getAsJsonArray("cycleV") : new JsonArray();
		String phone = s(str(o, "phone"));
		if (count <= 0 || cv.size() == 0) {
			notice(out, 80001, 2, "请设置课程节数和上课时间");
			return;
		}
		Student s = null;
		for (Student x : cur.students.values()) {
			if (phone.equals(x.phone)) {
				s = x;
			}
		}
		if (s == null) {
			s = new Student();
			s.id = nextId++;
			s.phone = phone;
			cur.students.put(s.id, s);
		}
		s.name = s(str(o, "name"));
		s.fee = (int) num(o, "fee");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Pay p = new Pay();
		p.id = nextId++;
		p.count = count;
		p.fee = s.fee;
		p.cycle = cycle;
		p.date = df.format(new Date());
		s.pays.add(p);
		for (JsonElement e : cv) {
			JsonObject c = e.getAsJsonObject();
			p.cycles.add(new String[] { String.valueOf(num(c, "v")), s(str(c, "sT")), s(str(c, "eT")) });
		}
		Calendar day = Calendar.getInstance();
		try {
			day.setTime(df.parse(str(o, "sDate")));
		} catch (Exception ex) {
			day.setTime(df.parse(df.format(new Date())));
		}
		List<Object> ls = new ArrayList<Object>();
		for (int d = 0; p.lessons.size() < count && d < 3660; d++, day.add(Calendar.DATE, 1)) {
			int wd = day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : day.get(Calendar.DAY_OF_WEEK) - 1;
			for (String[] c : p.cycles) {
				int v = Integer.parseInt(c[0]);
				if (p.lessons.size() < count && (cycle == 3 || v == 0 || v == wd) && (cycle != 2 || d / 7 % 2 == 0)) {
					Lesson l = new Lesson();
					l.id = nextId++;
					l.owner = cur.id;
					l.userId = s.id;
					l.payId = p.id;
					l.num = p.lessons.size() + 1;
					l.count = count;
					l.fee = s.fee;
					l.date = df.format(day.getTime());
					l.sT = c[1];
					l.eT = c[2];
					for (int t = 1; t <= SCORE_NAMES.length; t++) {
						l.scores.put(t, 0);
					}
					p.lessons.add(l);
					lessons.put(l.id, l);
					ls.add(m("id", l.id, "num", l.num, "sT", l.sT, "eT", l.eT, "date", l.date));
				}
			}
		}
		List<Object> sc = new ArrayList<Object>();
		for (int t = 1; t <= SCORE_NAMES.length; t++) {
			sc.add(m("type", t, "name", SCORE_NAMES[t - 1]));
		}
		out.put("80001", m("userId", s.id, "userName", s.name, "phone", s.phone, "lessonCount", count,
				"lessonFee", s.fee, "userStatus", byPhone(phone) == null ? 0 : 1, "payId", p.id, "scores", sc,
				"lessons", ls));
	}

	/** Reply 2000: the account's profile, its course (from its students' cycles; none without them) and friends. */
	private Map<String, Object> profile(Account a) {
		List<Object> cdate = new ArrayList<Object>(), friends = new ArrayList<Object>();
		Object addr = a.addresses.isEmpty() ? "" : a.addresses.get(0).get("address");
		int salary = 0;
		for (Student s : a.students.values()) {
			for (Pay p : s.pays) {
				salary = p.fee;
				for (String[] c : p.cycles) {
					cdate.add(m("week", Integer.parseInt(c[0]), "addr", addr, "s_time", c[1], "e_time", c[2],
							"type", p.cycle));
				}
			}
		}
		for (int id : a.friends) {
			friends.add(friendRow(accounts.get(id), "friends"));
		}
		Map<String, Object> p = m("id", a.id, "name", a.name, "icon", a.icon, "edu", a.edu, "pro", a.pro, "exp", a.exp,
				"school", a.school, "intro", a.intro, "phone", a.phone, "active", a.active, "praise", a.praise,
				"sex", a.sex, "attention", cur != null && cur.friends.contains(a.id),
				"course", m("id", a.id, "name", a.pro, "salary", salary, "cdate", cdate), "friend", friends);
		if (cdate.isEmpty()) {
			p.remove("course");
		}
		return p;
	}

	/** Reply 1500: node positions (dp) for count nodes: teacher, add-friend button, friends around. */
	private Map<String, Object> positions(int count) {
		List<Object> pos = new ArrayList<Object>();
		StringBuilder line = new StringBuilder();
		for (int r = 1; r <= count; r++) {
			int x = 125, y = 190, type = r == 1 ? 2 : r == 2 ? 1 : 0;
			if (r == 2) {
				x = 170;
				y = 340;
			} else if (r > 2) {
				double a = Math.toRadians(110 + 320.0 * (r - 3) / Math.max(1, count - 3));
				x = (int) (125 + 95 * Math.cos(a));
				y = (int) (190 + 145 * Math.sin(a));
			}
			pos.add(m("rank", r, "type", type, "x", x, "y", y));
			if (r > 2) {
				line.append(line.length() > 0 ? "/" : "").append("1,").append(r);
			}
		}
		return m("num", count, "line", line.toString(), "pos", pos);
	}

	static String scoreName(int type) {
		return type >= 1 && type <= SCORE_NAMES.length ? SCORE_NAMES[type - 1] : "评价" + type;
	}

	private Map<String, Object> friendRow(Account a, String countKey) {
		return m("id", a.id, "icon", a.icon, "name", a.name, "active", a.active, "praise", a.praise,
				countKey, a.friends.size());
	}

	private Pay pay(Lesson l) {
		for (Student s : cur.students.values()) {
			for (Pay p : s.pays) {
				if (p.id == l.payId) {
					return p;
				}
			}
		}
		return null;
	}

	/** Lessons held (status 1) in a pay period. */
	private static int held(Pay p) {
		int n = 0;
		for (Lesson l : p.lessons) {
			n += l.status == 1 ? 1 : 0;
		}
		return n;
	}

	private Account byPhone(String phone) {
		for (Account a : accounts.values()) {
			if (a.phone.equals(phone)) {
				return a;
			}
		}
		return null;
	}

	/** Adds a notice to reply 1000; the app reads only the first. */
	@SuppressWarnings("unchecked")
	private static void notice(Map<String, Object> out, int id, int s, String msg) {
		if (!out.containsKey("1000")) {
			out.put("1000", new ArrayList<Object>());
		}
		((List<Object>) out.get("1000")).add(m("id", id, "s", s, "msg", msg));
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			r.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		}
		return r;
	}

	static List<Object> list(Object... items) {
		return new ArrayList<Object>(Arrays.asList(items));
	}

	static String s(String x) {
		return x == null ? "" : x;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static long num(JsonObject o, String k) {
		JsonElement e = o.get(k);
		try {
			return e == null || e.isJsonNull() ? 0 : e.getAsLong();
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	/** The one int of Json2000Bean, Json2010Bean and JsonFriend, whatever the field is named. */
	static int intArg(JsonElement v) {
		if (v.isJsonPrimitive()) {
			return v.getAsInt();
		}
		JsonObject o = v.getAsJsonObject();
		if (o.has("id")) {
			return (int) num(o, "id");
		}
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
				return e.getValue().getAsInt();
			}
		}
		return 0;
	}

	/** Escapes non-ASCII as \\uXXXX, so the reply reads the same in any charset. */
	static String ascii(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x80) {
				b.append(c);
			} else {
				b.append(String.format("\\u%04x", (int) c));
			}
		}
		return b.toString();
	}
}
