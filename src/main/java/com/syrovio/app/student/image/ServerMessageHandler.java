/*
 * Turns one JSON text from the server into local state changes and handler messages. Each
 * top-level key is a numeric action code, and dispatch routes that key's value to one parsing
 * method. Handlers for single objects re-parse the value string, while handlers for list actions
 * read their array straight from the outer object under their own code. Parsed data goes to the
 * shared stores AppStore, LessonRepository and DataCache, and usually on to the MessageHandler
 * under the same action code. Many handlers also set the static ActionLoader.resultFlag, and a few
 * send follow-up requests, such as login asking for teacher details.
 */
package com.syrovio.app.student.image;

import android.util.Log;

import com.syrovio.app.student.bean.ADImage;
import com.syrovio.app.student.bean.Address;
import com.syrovio.app.student.bean.BaseBean;
import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.bean.Course;
import com.syrovio.app.student.bean.FindTeacherBean;
import com.syrovio.app.student.bean.Friend;
import com.syrovio.app.student.bean.FriendRecommendBean;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.LessonPayLog;
import com.syrovio.app.student.bean.Notice;
import com.syrovio.app.student.bean.Pos;
import com.syrovio.app.student.bean.Score;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.bean.Unit;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.jsonBean.Json2000Bean;
import com.syrovio.app.student.jsonBean.Json20010Bean;
import com.syrovio.app.student.jsonBean.Json2015Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.MessageHandler;
import com.syrovio.app.student.util2.CalendarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerMessageHandler {

	/**
	 * Receives the parsed results. Where a handler sends, the message's what code equals the
	 * action code of the key it came from: for example, data under key "1500" goes out as message
	 * 1500.
	 */
	MessageHandler handler=null;
	
	public ServerMessageHandler(MessageHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * Each key is handled inside its own try, so a bad key or a failing handler only skips that
	 * key. For example, in {"2005":"{\"s\":1}","x":"1"} the "2005" entry reaches
	 * notifyPraiseState, while "x" fails Integer.parseInt and is printed and skipped.
	 */
	public void dispatch(String msg){
		
		// An empty text is ignored outright. Text that is not valid JSON is logged and leaves jt
		// null, so nothing is dispatched.
		if(!msg.equals("")){
			
			JSONObject jt=null;
			try {
				jt= new JSONObject(msg);
			} catch (JSONException e) {				
				e.printStackTrace();
				Log.i("Server Send:", msg);
			}
			
			if(jt!=null){
				
				String key;
				Iterator it = jt.keys();
				while (it.hasNext()) {
					try {
						key = (String) it.next();
						int actionId = Integer.parseInt(key);
						// The value is looked up by the key rebuilt from the parsed number. An
						// object or array value comes back as its JSON text, so an empty array
						// "[]" still has length 2 and reaches its handler.
						String val = jt.getString(String.valueOf(actionId));
						
						// Only an empty string value is skipped here. Every other value is handed
						// on, and a numeric code with no case below falls through the switch and
						// is ignored.
						if(val!=null && val.length()>0){
						
							switch (actionId) {
							case 1:
								handleLogin(val);
								break;
								
							case 5:
								handleEmpty(val);
								break;
	
							case 1000:
								// List actions pass jt itself: the handler pulls its JSONArray
								// from the key equal to its own code rather than re-parsing val.
								loadNotices(jt);
								break;
								
							case 1001:
								loadNotice(val);
								break;
								
							case 2000:
								loadTeacherInfo(val);
								break;
								
							case 2001:
								loadFriendItem(val);
								break;
								
							case 2005:
								notifyPraiseState(val);
								break;
								
							case 2006:
								notifyAttentionState(val);
								break;
								
							case 2008:
								notifyFriendRemoved(val);
								break;
								
							case 2010:
								loadFriendRecommend(jt, val);
								break;
							case 2011:
								loadFriendList(jt);
								break;
							case 2012:
								updateStudentStatus(val);
								break;
							case 1500:
								loadPositions(val);
								break;
							case 1600:
								loadTeacherList(jt);
								break;
								
							case 1700:
								loadVersionInfo(val);
								break;
							
							case 1701:
								loadAdImages(val);
								break;
	
							case 1200:
								loadChatMsg(val);
								break;
	
							case 1201:
								loadChatStatus(val);
								break;
	
							case 20001:
								addStudent(val);
								break;
							case 20002:
								updateStudentInfo(val);
								break;
							case 20010:
								removeUser(val);
								break;
							case 30000://添加地址
								addAddress(val);
								break;
							case 30003://通知刷新
								notifyRefresh(val);
								break;
							case 30010://改名学员
								renameUser(val);
								break;
								
							case 5006://基础
								updateCourse(val);
								break;
							case 5007:
								updateLessonNotes(val);
								break;
							case 5008: //完成
								finishLesson(val);
								break;
							case 5009: 
								updateLessonScores(val);
								break;
								
							case 10000://同步好友列表
								loadFriends(jt);
								break;
							
							case 10001://同步用户列表
								loadUsers(jt);
								break;
								
							case 10003://同步课程表
								loadLessons(jt);
								break;
							case 10006:
								removeLessonRecords(jt);
								break;
							case 10008://同步院校
								loadSchools(jt);
								break;
							case 10009:
								loadSpecialties(jt);
								break;
							case 10010://同步地址
								loadAddresses(jt);
								break;
							case 10011://点赞结果
								updatePraiseActive(val);
								break;
							case 10017://同步课程安排
								loadLessonsWithUsers(jt);
								break;
							case 10018://同步评价 
								loadScores(jt);
								break;
							case 80001://同步用户课程
								syncUserLessons(val);
								break;
							case 80002://批量调课
								updateLessonDates(val);
								break;
								
							case 50001:
								loadUnits(jt);
								break; 
								
							case 80020://支付记录列表
								loadPayLogs(jt);
								break;
							

							}
						}
									
					} catch (Exception e) {						
						e.printStackTrace();
					}
				}				
			}
		}
	}
	
	public void loadFriendRecommend(JSONObject jt, String msg){
		try {
			
			// The flag is set before parsing, so it reads 1 even when the array below fails and no
			// message is sent.
			ActionLoader.resultFlag = 1;
			// The recommendations come from the array under key "2010" of the outer object. Each
			// entry needs id, name, icon, praise, active and friend, or the whole list is dropped.
			JSONArray f = jt.getJSONArray(String.valueOf(2010));
			List<FriendRecommendBean> list = new ArrayList<FriendRecommendBean>();
			JSONObject i;
			for (int j = 0; j < f.length(); j++) {
				FriendRecommendBean frb = new FriendRecommendBean();
				i = f.getJSONObject(j);
				frb.setId(i.getInt("id"));
				frb.setName(i.getString("name"));
				frb.setIcon(i.getString("icon"));
				frb.setPraise(i.getInt("praise"));
				frb.setActive(i.getInt("active"));
				frb.setFriends(i.getInt("friend"));
				list.add(frb);
			}
			
			handler.sendMessage(handler.obtainMessage(2010, list));
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadTeacherInfo(String msg){
		
		// The flag is set before parsing, so it is 1 even when a required field is missing and the
		// method returns without caching or sending.
		ActionLoader.resultFlag = 1;
		TeacherInfo teacherInfo = new TeacherInfo();
		
		try{
			JSONObject jt = new JSONObject(msg);
			teacherInfo.setName(jt.getString("name"));
			teacherInfo.setIcon(jt.getString("icon"));
			teacherInfo.setEdu(jt.getString("edu"));
			teacherInfo.setPro(jt.getString("pro"));
			teacherInfo.setExp(jt.getString("exp"));
			teacherInfo.setSchool(jt.getString("school"));
			teacherInfo.setActive(jt.getInt("active"));
			teacherInfo.setPraise(jt.getInt("praise"));
			teacherInfo.setId(jt.getInt("id"));
			teacherInfo.setAttention(jt.getBoolean("attention"));
			teacherInfo.setSex(jt.getInt("sex"));
			teacherInfo.setIntro(jt.getString("intro"));
			teacherInfo.setPhone(jt.getString("phone"));
			TeacherInfo.TeacherCourse tc = teacherInfo.new TeacherCourse();
			
			// "friend" is required: missing, it throws, and nothing is cached or sent. A teacher
			// with no course has no "course".
			JSONObject to = jt.optJSONObject("course");
			// The course is filled only when the block is present. Its schedule array "cdate" must
			// then exist, and each entry adds one slot with weekday, address, start time, end time
			// and type.
			if(to!=null){
				tc.id=to.getInt("id");
				tc.setName(to.getString("name"));
				tc.setSalary(to.getInt("salary"));
				JSONArray t = to.getJSONArray("cdate");
				if(t!=null){
					JSONObject t1;
					for(int i=0; i<t.length(); i++) {
						t1 = (JSONObject) t.get(i);
						tc.addCdate(t1.getInt("week"), t1.getString("addr"), 
								t1.getString("s_time"), t1.getString("e_time"), t1.getInt("type"));
					}
				}
				teacherInfo.setCourse(tc);
			}
			
			// Each friend entry here reads its count from "friends", while the recommendation list
			// reads the same count from "friend".
			JSONArray f = jt.getJSONArray("friend");
			if(f!=null){
				JSONObject t1;
				for(int i=0; i<f.length(); i++) {
					t1 = (JSONObject) f.get(i);
					teacherInfo.addFriend(t1.getInt("id"), t1.getString("icon"), t1.getString("name"),
							t1.getInt("praise"), t1.getInt("active"), t1.getInt("friends"));
				}	
			}
					
			// The teacher is cached before the message is sent. This cache is what handleLogin
			// checks with DataCache.getTeacher before requesting action 2000.
			DataCache.putTeacher(teacherInfo);
			handler.sendMessage(handler.obtainMessage(2000, teacherInfo));
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one friend entry that carries both an icon reference and a Base64 icon, plus the
	 * latest chat text, and all seven fields are required. Only JSONException is caught here, so
	 * other runtime errors reach the catch in dispatch.
	 */
	private void loadFriendItem(String msg) {
		try{
			JSONObject jt = new JSONObject(msg);
			
			int id = jt.getInt("id");
			String iconb64 = jt.getString("iconb64");
			String name = jt.getString("name");
			String icon = jt.getString("icon");
			int active = jt.getInt("active");
			int praise = jt.getInt("praise");
			String chatMsg = jt.getString("msg");
			
			FriendRecommendBean b = new FriendRecommendBean();
			b.setIcon(icon);
			b.setName(name);
			b.setId(id);
			b.setActive(active);
			b.setPraise(praise);
			b.setIconBase64(iconb64);
			b.setMsg(chatMsg);
			
			handler.sendMessage(handler.obtainMessage(2001, b));
			
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * The removed friend's id, read from "fid", becomes the message object.
	 */
	public void notifyFriendRemoved(String msg) {
		try{
			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("fid");
			handler.sendMessage(handler.obtainMessage(2008, id));
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the integer "s" as the message object. What each value means is left to the
	 * listener, and notifyPraiseState below does the same under 2005.
	 */
	public void notifyAttentionState(String msg) {
		try{
			JSONObject jt = new JSONObject(msg);
			int state = jt.getInt("s");
			handler.sendMessage(handler.obtainMessage(2006, state));
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	public void notifyPraiseState(String msg) {
		try{
			JSONObject jt = new JSONObject(msg);
			int state = jt.getInt("s");
			handler.sendMessage(handler.obtainMessage(2005, state));
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike loadFriends, this list is only sent under 2011 and is not stored.
	 */
	public void loadFriendList(JSONObject jt) {
		try {

			List<Friend> list = new ArrayList<Friend>();
			JSONArray f = jt.getJSONArray(String.valueOf(2011));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					Friend friend = new Friend();
					friend.icon = i.getString("icon");
					friend.name = i.getString("name");
					friend.id = i.getInt("id");
					friend.active = i.getInt("active");
					friend.praise = i.getInt("praise");
					friend.friends = i.getInt("friends");
					list.add(friend);
				}
			}
			
			handler.sendMessage(handler.obtainMessage(2011, list));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Order: the student status is updated first in the current profile, then in LessonRepository,
	 * and only then is the server's "msg" text sent as message 2012.
	 */
	public void updateStudentStatus(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("stuid");
			String succMsg = jt.getString("msg");
			AppStore.getMyInfo().updateUserStatus(id);
			LessonRepository.updateUserStatus(id);
			handler.sendMessage(handler.obtainMessage(2012, succMsg));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads id, exp, name, icon and expName, all of which are required. It writes the level name,
	 * name and icon into the current profile and sends nothing to the handler.
	 */
	public void updateUserExp(String msg) {
		try {

			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("id");
			int exp = jt.getInt("exp");
			String name = jt.getString("name");
			String icon = jt.getString("icon");
			String expName = jt.getString("expName");
			
			Json2015Bean e = new Json2015Bean();
			e.id = id;
			e.exp = exp;
			e.name = name;
			e.icon = icon;
			e.expName = expName;
			
			AppStore.getMyInfo().setExp(expName);
			AppStore.getMyInfo().setName(name);
			AppStore.getMyInfo().setIcon(icon);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Full friend sync: the whole parsed list is handed to AppStore.replaceFriends in one call,
	 * and no message is sent.
	 */
	public void loadFriends(JSONObject jt) {
		try {
			
			List<Friend> list = new ArrayList<Friend>();
			// getJSONArray throws when the key is missing or not an array, so a missing array ends
			// in the catch. A bad entry also aborts before AppStore is called, leaving the stored
			// friends as they were.
			JSONArray f = jt.getJSONArray(String.valueOf(10000));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					Friend friend = new Friend();
					friend.icon = i.getString("icon");
					friend.name = i.getString("name");
					friend.id = i.getInt("id");
					friend.active = i.getInt("active");
					friend.praise = i.getInt("praise");
					friend.friends = i.getInt("friends");
					
					list.add(friend);
				}
			}
			AppStore.replaceFriends(list);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each user needs all nine fields. The list reaches AppStore.addUsers in one call after every
	 * entry parses, and no message is sent.
	 */
	public void loadUsers(JSONObject jt) {
		try {

			List<User> list = new ArrayList<User>();
			JSONArray f = jt.getJSONArray(String.valueOf(10001));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					User m = new User();
					m.userId = i.getInt("userId");
					m.name = i.getString("name");
					m.phone = i.getString("phone");
					m.icon = i.getString("icon");
					m.status = i.getInt("status");
					m.lastPayId = i.getInt("lastPayId");
					m.lessonCount = i.getInt("lessonCount");
					m.lessonFee = i.getInt("lessonFee");
					m.lessonYs = i.getInt("lessonYs");
					
					list.add(m);
				}
			}
			
			AppStore.addUsers(list);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each lesson carries its own "score" array of type, name and value entries, which must be
	 * present even when empty. CalendarUtil.init runs only after AppStore.addLessons has received
	 * the full list.
	 */
	public void loadLessons(JSONObject jt) {
		try {

			List<Lesson> list = new ArrayList<Lesson>();
			JSONArray lessonArray = jt.getJSONArray(String.valueOf(10003));
			
			if (lessonArray != null) {
				JSONObject i;
				for (int j = 0; j < lessonArray.length(); j++) {
					i = (JSONObject) lessonArray.get(j);					

					Lesson s = new Lesson();
					s.setId(i.getInt("id"));						
					s.setUser_id(i.getInt("user_id"));
					s.setAppraise(i.getInt("appraise"));
					s.setStatus(i.getInt("status"));
					s.setPayId(i.getInt("payId"));
					s.setNum(i.getInt("num"));
					s.setCount(i.getInt("count"));
					s.setFee(i.getInt("fee"));					
					s.setNotes(i.getString("notes"));						
					s.setLessonDate(i.getString("lessonDate"));
					s.setsTime(i.getString("sTime"));
					s.seteTime(i.getString("eTime"));
					
					JSONArray scoreArray = i.getJSONArray("score");
					if (scoreArray != null) {
						JSONObject k;
						for (int l = 0; l < scoreArray.length(); l++) {
							k = (JSONObject) scoreArray.get(l);
							s.addScore(k.getInt("type"), k.getString("name"), k.getInt("v"));
						}
					}				
					list.add(s);
				}
			}

			AppStore.addLessons(list);
			CalendarUtil.init();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void removeLessonRecords(JSONObject jt) {
		try {

			JSONArray deleteLessons = jt.getJSONArray(String.valueOf(10006));	
			if (deleteLessons != null) {
				JSONObject i;
				for (int j = 0; j < deleteLessons.length(); j++) {
					i = (JSONObject) deleteLessons.get(j);					

					long id = i.getLong("sid");				
					String deleteDate = i.getString("deleteDate");
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Addresses are added to the profile one at a time as they parse, so a bad entry midway leaves
	 * the earlier ones added.
	 */
	public void loadAddresses(JSONObject jt) {
		try {		
			JSONArray addressArray = jt.getJSONArray(String.valueOf(10010));	
			if (addressArray != null) {
				JSONObject i;
				for (int j = 0; j < addressArray.length(); j++) {
					i = (JSONObject) addressArray.get(j);		
					int id =i.getInt("id");
					String address = i.getString("address");
					AppStore.getMyInfo().addAddress(new Address(id, address));
				}
			}		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag and message 10008 follow only a fully parsed list, so on failure neither changes.
	 * loadSpecialties has the same shape under 10009.
	 */
	public void loadSchools(JSONObject jt) {
		try {
			
			List<BaseBean> list = new ArrayList<BaseBean>();
			JSONArray f = jt.getJSONArray(String.valueOf(10008));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					int id = i.getInt("id");
					String name = i.getString("name");
							
					list.add(new BaseBean(id, name));
							
				}
				ActionLoader.resultFlag = 1;
				handler.sendMessage(handler.obtainMessage(10008, list));
			}			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadSpecialties(JSONObject jt) {
		try {
			
			List<BaseBean> list = new ArrayList<BaseBean>();
			JSONArray f = jt.getJSONArray(String.valueOf(10009));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					int id = i.getInt("id");
					String name = i.getString("name");
							
					list.add(new BaseBean(id, name));
							
				}
				ActionLoader.resultFlag = 1;
				handler.sendMessage(handler.obtainMessage(10009, list));
			}		
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The new praise and active counts are written to LessonRepository under the given id and to
	 * the current profile. Then message 10011 is sent with a null object.
	 */
	public void updatePraiseActive(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("id");
			int praise = jt.getInt("praise");
			int active = jt.getInt("active");

			LessonRepository.updatePraiseActive(id, praise, active);
			AppStore.getMyInfo().setPraise(praise);
			AppStore.getMyInfo().setActive(active);
			handler.sendMessage(handler.obtainMessage(10011, null));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each lesson is saved to LessonRepository, attached to its user in the profile and collected.
	 * The whole list is then added to the profile's lessons once, after the loop.
	 */
	public void loadLessonsWithUsers(JSONObject jt) {
		try {
			List<Lesson> list = new ArrayList<Lesson>();
			JSONArray f = jt.getJSONArray(String.valueOf(10017));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					
					int id = i.getInt("id");
					int num = i.getInt("num");
					int userId = i.getInt("userId");
					int payId = i.getInt("payId");
					int fee = i.getInt("fee");
					int appraise = i.getInt("appraise");
					int count = i.getInt("count");
					int status = i.getInt("status");	
					
					String sT = i.getString("sT");
					String eT = i.getString("eT");
					String date = i.getString("date");
					String notes = i.getString("notes");
					
					Lesson lesson = new Lesson();
					lesson.setId(id);
					lesson.setUser_id(userId);
					lesson.setFee(fee);
					lesson.setPayId(payId);
					lesson.setNotes(notes);
					lesson.setNum(num);
					lesson.setCount(count);
					lesson.setAppraise(appraise);
					lesson.setsTime(sT);
					lesson.seteTime(eT);
					lesson.setLessonDate(date);
					lesson.setStatus(status);
					
					LessonRepository.saveLesson(lesson);
					list.add(lesson);
					AppStore.getMyInfo().addUserLesson(userId, lesson);
				}
				
				AppStore.getMyInfo().addLessons(list);
			}
			
			// Sends the lessons with code 10018, the same code dispatch routes to loadScores. This
			// runs even when the array was empty and is skipped only when parsing throws.
			ServiceManager.getInstance().getSender().send(10018, list);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Scores for many lessons arrive as one flat array, each entry tagged with its lessonId. They
	 * are saved with a single LessonRepository.saveScores call.
	 */
	public void loadScores(JSONObject jt) {
		try {
			List<Score> list = new ArrayList<Score>();
			JSONArray f = jt.getJSONArray(String.valueOf(10018));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					
					int lessonId = i.getInt("lessonId");
					int score = i.getInt("score");
					int type = i.getInt("type");
					String name = i.getString("name");
					
					Score s = new Score();
					s.lessonId = lessonId;
					s.name = name;
					s.score = score;
					s.type = type;
					
					list.add(s);
				}
			}			
			LessonRepository.saveScores(list);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing, so it is 1 even if id or address is missing. The new Address
	 * is stored in the profile and also sent as the message object.
	 */
	public void addAddress(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);
						
			int id = jt.getInt("id");
			String address = jt.getString("address");
			
			Address a = new Address(id, address);			
			AppStore.getMyInfo().addAddress(a);
		
			handler.sendMessage(handler.obtainMessage(30000, a));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * "id" must be present even though it is not sent. The array holds version at index 0, intro
	 * at 1 and url at 2.
	 */
	public void loadVersionInfo(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
						
			int id = jt.getInt("id");
			String[] versionInfo = new String[3];
			versionInfo[0] = jt.getString("version");
			versionInfo[1] = jt.getString("intro");
			versionInfo[2] = jt.getString("url");
			
			handler.sendMessage(handler.obtainMessage(1700, versionInfo));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The ad list and "adtime" go to ServiceManager.updateAds. Message 1701 then carries no
	 * object.
	 */
	public void loadAdImages(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);						
			
			long adtime = jt.getLong("adtime");
			List<ADImage> list = new ArrayList<ADImage>();
			
            JSONArray adArray = jt.getJSONArray("ad");			
			for (int j = 0; j < adArray.length(); j++) {
				JSONObject obj = (JSONObject) adArray.get(j);
				ADImage data = new ADImage();

				int    id       = obj.getInt("id");
				int    adid     = obj.getInt("adid");
				String picUrl   = obj.getString("picurl");
				String toUrl   = obj.getString("tourl");
				String title    = obj.getString("title");
				data.setId(id);
				data.setAdid(adid);
				data.setPicurl(picUrl);
				data.setTitle(title);
				data.setTourl(toUrl);
				list.add(data);
			}
			
			ServiceManager.getInstance().updateAds(adtime, list);
			
			handler.sendMessage(handler.obtainMessage(1701));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * No field of msg is read: the refresh is signalled only by the flag and message 30003, which
	 * carries no object.
	 */
	public void notifyRefresh(String msg) {
		ActionLoader.resultFlag = 1;
		handler.sendMessage(handler.obtainMessage(30003));
	}
	
	/**
	 * Only the first user with a matching id is renamed, both in memory and in LessonRepository.
	 * With no match, nothing changes except that the same list is set back on the profile.
	 */
	public void renameUser(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);			
			int id = jt.getInt("id");
			String name = jt.getString("name");

			List<User> list = AppStore.getMyInfo().getUsers();
			for(User m : list) {
				if (m.userId == id) {
					m.name = name;
					LessonRepository.updateUserName(id, name);
					break;
				}
			}
			AppStore.getMyInfo().setUsers(list);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing, so it is 1 even when the notice array fails. Each notice
	 * needs id, s and msg.
	 */
	public void loadNotices(JSONObject jt) {
		try {
			ActionLoader.resultFlag = 1;
			
			List<Notice> list = new ArrayList<Notice>();
			JSONArray f = jt.getJSONArray(String.valueOf(1000));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					Notice n = new Notice();
					n.id = i.getInt("id");
					n.s = i.getInt("s");
                    n.msg = i.getString("msg");
					list.add(n);
				}
			}
			
			handler.sendMessage(handler.obtainMessage(1000, list));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The same payload updates either side's course. In app 1 the course is keyed to the student
	 * id, in app 2 to the teacher id, and for any other appId user_id keeps Course's default. For
	 * example, with appId 2 and teacherid 7, c.user_id becomes 7.
	 */
	public void updateCourse(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
			long id = jt.getLong("courseid");
			int teacherid = jt.getInt("teacherid");
			int studentid = jt.getInt("studentid");
			int pay_course_fee = jt.getInt("cpay");
			int leson_course_fee = jt.getInt("czs");
			int n_leson_num = jt.getInt("csx");
			int i_leson_num = jt.getInt("cys");
			int ctype = jt.getInt("ctype");

			Course c = new Course();
			c.id = id;
			if (AppConfig.appId == 1) {
				c.user_id = studentid;
			} else if (AppConfig.appId == 2) {
				c.user_id = teacherid;
			}
			c.pay_course_fee = pay_course_fee;
			c.n_leson_num = n_leson_num;
			c.i_leson_num = i_leson_num;
			c.ctype = ctype;
			
			AppStore.getMyInfo().updateCourse(c);
			// The flag and message 5006 follow only a successful parse and profile update.
			ActionLoader.resultFlag = 1;
			handler.sendMessage(handler.obtainMessage(5006, null));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing. The user joins the profile list only when
	 * LessonRepository.insertUser returns true, but message 20001 carries the user either way.
	 */
	private void addStudent(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);
			long id = jt.getInt("courseid");
			int teacherid = jt.getInt("teacherid");
			int studentid = jt.getInt("studentid");
			String name = jt.getString("name");
			String phone = jt.getString("phone");
			int status = jt.getInt("status");
			int pay_course_fee = jt.getInt("cpay");
			int leson_course_fee = jt.getInt("cfee");
			jt.getInt("czs");
			int n_leson_num = jt.getInt("csx");
			int i_leson_num = jt.getInt("cys");
			int ctype = jt.getInt("ctype");

			User m = new User();
			m.name = name;
			m.phone = phone;
			m.status = status;

			Course c = new Course();
			
			c.id = id;
			c.user_id = studentid;
			c.ctype = ctype;
			c.pay_course_fee = pay_course_fee;
			c.leson_course_fee = leson_course_fee;
			c.i_leson_num = i_leson_num;
			c.n_leson_num = n_leson_num;
			c.user_id = studentid;
			m.userId = studentid;
			if (LessonRepository.insertUser(m)) {
				List<User> list = AppStore.getMyInfo().getUsers();
				list.add(m);
				AppStore.getMyInfo().setUsers(list);
			}
			handler.sendMessage(handler.obtainMessage(20001, m));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Name, phone and fee are each optional, and a missing one leaves null or 0.
	 * LessonRepository.updateUserInfo receives them as they are, while the in-memory user only
	 * takes a non-empty name or phone and a fee above 0. For example, {"studentid":3,"fee":0}
	 * changes nothing in memory.
	 */
	private void updateStudentInfo(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);			
			int id = jt.getInt("studentid");
			String name = null;
			try {
				name = jt.getString("name");
			} catch (Exception e) {
			}
			
			String phone = null;
			try {
				phone = jt.getString("phone");
			} catch (Exception e) {
			}
			
			int fee = 0;
			try {
				fee = jt.getInt("fee");
			} catch (Exception e) {
			}
			
			LessonRepository.updateUserInfo(id, name, phone, fee);
			
			List<User> list = AppStore.getMyInfo().getUsers();
			for(User m : list) {
				if (m.userId == id) {
					if (name != null && !name.equals("")) {
						m.name = name;
					}
					
					if (phone != null && !phone.equals("")) {
						m.phone = phone;
					}
					
					if (fee > 0) {
						m.lessonFee = fee;
					}

					break;
				}
			}
			AppStore.getMyInfo().setUsers(list);
			
			handler.sendMessage(handler.obtainMessage(20002, null));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The message is sent outside the try, so it goes out even on a parse failure. It carries ""
	 * unless "notes" was read.
	 */
	private void updateLessonNotes(String msg) {
		ActionLoader.resultFlag = 1;
		String notes = "";
		try {
			JSONObject jt = new JSONObject(msg);
			long id = jt.getLong("lessonId");
			notes = jt.getString("notes");
			
			LessonRepository.updateLessonNotes(id, notes);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		handler.sendMessage(handler.obtainMessage(5007, notes));
	}
	
	/**
	 * Order: the lesson and payment are updated in LessonRepository and the profile first, then
	 * DataCache is cleared and reloaded, and only then is 5008 sent. All four fields are required,
	 * and a missing one skips every update.
	 */
	private void finishLesson(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);			
			long lessonId = jt.getLong("lessonId");
			int payId = jt.getInt("payId");
			int ys = jt.getInt("ys");
			int count = jt.getInt("count");
			
			LessonRepository.finishLesson(lessonId);
			LessonRepository.updatePayYs(payId, ys);
			AppStore.getMyInfo().setUserLessonYS(payId, ys);
			AppStore.getMyInfo().updateLessonOK(lessonId);
			
			DataCache.clearLessons();
			DataCache.ensureLessonsLoaded();
			
			handler.sendMessage(handler.obtainMessage(5008, null));			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void updateLessonScores(String msg) {
		ActionLoader.resultFlag = 1;
		List<Score> list = new ArrayList<Score>();
		try {
			JSONObject jt = new JSONObject(msg);
			long lessonId = jt.getLong("lessonId");
			JSONArray array = jt.getJSONArray("scores");
			
			// Stored scores are read once before the loop and serve only as the source of names.
			List<Score> refScores = LessonRepository.getLessonScores(lessonId);
			
			if (array != null) {
				JSONObject i;
				for (int j = 0; j < array.length(); j++) {
					i = (JSONObject) array.get(j);					
					Score s = new Score();
					s.type = i.getInt("type");
					s.score = i.getInt("score");
					
					// Score names are not in the payload. Each is copied from the stored score of
					// the same type, and it keeps the Score default when no stored type matches.
					for(Score refScore : refScores) {
						if (refScore.type == s.type) {
							s.name = refScore.name;
							break;
						}
					}
					
					list.add(s);
					LessonRepository.updateLessonScore(lessonId, s.type, s.score);
				}
			}
			
			// Each score is written as it parses, and the commit runs once after the loop. A bad
			// entry midway leaves the earlier writes done but skips both the commit and message
			// 5009.
			LessonRepository.commitLessonScores(lessonId);
			
			handler.sendMessage(handler.obtainMessage(5009, list));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The sender's name is not in the payload and is set to "". The fields fid, msg, time, id and
	 * type are all required.
	 */
	public void loadChatMsg(String msg) {
		try {

			JSONObject jt = new JSONObject(msg);
			ChatMsg chatMsg = new ChatMsg();
			chatMsg.setName("");
			chatMsg.setFromUserId(jt.getInt("fid"));
			chatMsg.setMessage(jt.getString("msg"));
			chatMsg.setTime(jt.getLong("time"));
			chatMsg.setId(jt.getLong("id"));
			chatMsg.setType(jt.getInt("type"));

			handler.sendMessage(handler.obtainMessage(1200, chatMsg));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void loadChatStatus(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
			int fid = jt.getInt("fid");
			long id = jt.getLong("id");
			int status = jt.getInt("status");
			
			// The three values are sent as strings in the order fid, message id, status.
			String[] params = new String[3];
			params[0] = String.valueOf(fid);
			params[1] = String.valueOf(id);
			params[2] = String.valueOf(status);
			handler.sendMessage(handler.obtainMessage(1201, params));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing. The values num and line and the position list are stored
	 * together through AppStore.savePositions before the list is sent as 1500.
	 */
	public void loadPositions(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);
			int num = jt.getInt("num");
			String line = jt.getString("line");
			JSONArray posArray = jt.getJSONArray("pos");	
			
			List<Pos> list = new ArrayList<Pos>();
			if (posArray != null) {
				JSONObject i;
				for (int j = 0; j < posArray.length(); j++) {
					i = (JSONObject) posArray.get(j);					

					Pos p = new Pos();
					p.rank = i.getInt("rank");
					p.type = i.getInt("type");
					p.x = i.getInt("x");
					p.y = i.getInt("y");
					
					list.add(p);
				}
			}
			
			AppStore.savePositions(num, line, list);
			handler.sendMessage(handler.obtainMessage(1500, list));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * AppStore.updateUserInfo decides the outcome: true sets the flag to 1 and false sets it to 2,
	 * while a parse failure leaves the flag unchanged.
	 */
	public void handleLogin(String msg) {
		try {
			
			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("id");
			String name = jt.getString("name");
			String icon = jt.getString("icon");
			String phone = jt.getString("phone");
			String sid = jt.getString("sid");
			
			if (AppStore.updateUserInfo(id, name, icon, phone, sid)){
				
				if (DataCache.getTeacher(id) == null){
					// Asks for teacher details only when DataCache holds none for this id. Code
					// 2000 is the one dispatch routes to loadTeacherInfo, which fills that cache.
					ServiceManager.getInstance().getSender().send(2000, new Json2000Bean(id));
				}	

				ActionLoader.resultFlag = 1;
			}else{
				ActionLoader.resultFlag = 2;
			}
			
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
	
	
	public void handleEmpty(String msg) {
	
	}
	
	/**
	 * The id goes to AppStore.removeUser and then AppStore.deleteUser. The flag is set only after
	 * message 20010 is sent.
	 */
	public void removeUser(String msg) {
		try {
			JSONObject jt = new JSONObject(msg);
			long id = jt.getLong("userId");
			
			AppStore.removeUser(id);
			AppStore.deleteUser(id);
			
			handler.sendMessage(handler.obtainMessage(20010, new Json20010Bean(id)));
			ActionLoader.resultFlag = 1;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing. Each pay log needs a "lessons" array, and any failure drops
	 * the whole list, because the message is sent only after every log parses.
	 */
	public void loadPayLogs(JSONObject jt) {
		try {

			ActionLoader.resultFlag = 1;
			
			JSONArray f = jt.getJSONArray(String.valueOf(80020));
			List<LessonPayLog> list = new ArrayList<LessonPayLog>();
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);

					LessonPayLog log = new LessonPayLog();					
					log.payDate = i.getString("date");
					log.payId = i.getLong("payId");	
					log.lessonCount = i.getInt("lessonCount");
					log.lessonFee = i.getInt("lessonFee");
					log.lessonYs = i.getInt("lessonYs");
					list.add(log);
					
					List<Lesson> listLesson = new ArrayList<Lesson>();
					// Nested lessons take their payId from their own entry. They are attached to
					// the log only after all of them parse.
					JSONArray lessonArry = i.getJSONArray("lessons");
					for (int k = 0; k < lessonArry.length(); k++) {
						JSONObject l = (JSONObject) lessonArry.get(k);						
						Lesson lesson = new Lesson();
						
						lesson.setId(l.getLong("id"));
						lesson.setLessonDate(l.getString("date"));						
						lesson.seteTime(l.getString("eT"));
						lesson.setsTime(l.getString("sT"));
						lesson.setNum(l.getInt("num"));
						lesson.setAppraise(l.getInt("appraise"));
						lesson.setStatus(l.getInt("status"));
						lesson.setPayId(l.getInt("payId"));
						lesson.setNotes(l.getString("notes"));
						listLesson.add(lesson);
					}
					
					log.lessons = listLesson;
				}
			
			}		
			handler.sendMessage(handler.obtainMessage(80020, list));	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// 新增或更新学生及其课程
	public void syncUserLessons(String msg) {
		try {
			
			JSONObject jt = new JSONObject(msg);
			int id = jt.getInt("userId");
			String userName = jt.getString("userName");
			String phone = jt.getString("phone");
			int lessonCount = jt.getInt("lessonCount");
			int lessonFee = jt.getInt("lessonFee");
			int userStatus = jt.getInt("userStatus");
			int payId = jt.getInt("payId");
			
			User m = new User();
			m.userId = id;
			m.name = userName;
			m.phone = phone;
			m.lessonCount = lessonCount;
			m.lessonFee = lessonFee;
			m.lastPayId = payId;
			m.status = userStatus;
			
			// The repository insert result picks the profile path: true leads to addUser, false to
			// updateUser.
			if (LessonRepository.insertUser(m)) {
				AppStore.getMyInfo().addUser(m);
			} else {
				AppStore.getMyInfo().updateUser(m);
			}
			
			//评价项
			List<Score> scores = new ArrayList<Score>();
			// Score items hold only type and name. This one list is shared by every lesson below:
			// it is saved per lesson with saveLessonScores and set on each Lesson as the same list
			// object.
			JSONArray scoreArray = jt.getJSONArray("scores");	
			if (scoreArray != null) {
				JSONObject i;
				for (int j = 0; j < scoreArray.length(); j++) {
					i = (JSONObject) scoreArray.get(j);					
					Score s = new Score();
					s.type = i.getInt("type");
					s.name = i.getString("name");
										
					scores.add(s);
				}
			}
			//课程安排
			List<Lesson> lessons = new ArrayList<Lesson>();
			// Lesson entries hold no fee, count or payId. Those come from the top-level lessonFee,
			// lessonCount and payId, and user_id comes from userId.
			JSONArray lessonArray = jt.getJSONArray("lessons");	
			if (lessonArray != null) {
				JSONObject i;
				for (int j = 0; j < lessonArray.length(); j++) {
					i = (JSONObject) lessonArray.get(j);					
					Lesson lesson = new Lesson();
					lesson.setId(i.getInt("id"));
					lesson.setUser_id(id);					
					lesson.setNum(i.getInt("num"));
					lesson.setsTime(i.getString("sT"));
					lesson.seteTime(i.getString("eT"));
					lesson.setFee(lessonFee);
					lesson.setCount(lessonCount);
					lesson.setLessonDate(i.getString("date"));
					lesson.setPayId(payId);
					
					LessonRepository.saveLesson(lesson);					
					LessonRepository.saveLessonScores(lesson.getId(), scores);
					lesson.setScores(scores);
					lessons.add(lesson);
				}	
				
				// The lessons are added to DataCache, to the user's lesson list and to the
				// profile's lessons, in that order.
				DataCache.addLessons(lessons);
				AppStore.getMyInfo().addUserLessons(id, lessons);
				AppStore.getMyInfo().addLessons(lessons);
			}
								
			// Message 80001 is sent with no object, and only afterwards is the flag set.
			handler.sendMessage(handler.obtainMessage(80001, null));	
			ActionLoader.resultFlag = 1;
			} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The flag is set before parsing. Every listed lesson id gets the same newDate, newSt and
	 * newEt, both in LessonRepository and in memory.
	 */
	public void updateLessonDates(String msg) {
		ActionLoader.resultFlag = 1;
		try {
			JSONObject jt = new JSONObject(msg);
			String date = jt.getString("newDate");
			String st = jt.getString("newSt");
			String et = jt.getString("newEt");
			
			List<Lesson> list = new ArrayList<Lesson>();			
			JSONArray lessonArray = jt.getJSONArray("lessons");
			if (lessonArray != null) {
				for (int j = 0; j < lessonArray.length(); j++) {
					JSONObject l = (JSONObject) lessonArray.get(j);
					Lesson lesson = new Lesson();
					lesson.setId(l.getLong("lid"));
					
					lesson.setLessonDate(date);
					lesson.setsTime(st);
					lesson.seteTime(et);
					list.add(lesson);					
					LessonRepository.updateLessonTime(l.getLong("lid"), date, st, et);
				}
			}
	
			// The Lessons passed here carry only an id, date and times.
			AppStore.getMyInfo().updateLesson(list);	
			// The object sent as 80002 is a fresh Lesson carrying only the new date and times,
			// with no id. DataCache is cleared and reloaded after the repository writes above.
			Lesson lesson = new Lesson();
			lesson.setLessonDate(date);
			lesson.setsTime(st);
			lesson.seteTime(et);	
			DataCache.clearLessons();
			DataCache.ensureLessonsLoaded();
			handler.sendMessage(handler.obtainMessage(80002, lesson));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
	}
	

	
	/**
	 * The flag is set before parsing. On a JSONException the listener still receives 1600 with a
	 * null object, and each teacher needs all eight fields.
	 */
	public void loadTeacherList(JSONObject jt){
		try {
			ActionLoader.resultFlag = 1;
			JSONArray teacherArray = jt.getJSONArray(String.valueOf(1600));
			List<FindTeacherBean> list = new ArrayList<FindTeacherBean>();
			
			
			if (teacherArray != null) {
				JSONObject i;
				for (int j = 0; j < teacherArray.length(); j++) {
					i = (JSONObject) teacherArray.get(j);
					
					FindTeacherBean ftb = new FindTeacherBean();	
					
					int id = i.getInt("id");
					String icon = i.getString("icon");
					String name = i.getString("name");
					String school = i.getString("school");
					String exp = i.getString("exp");
					String edu = i.getString("edu");
					String intro = i.getString("intro");
					String pro = i.getString("pro");
					
					ftb.setId(id);
					ftb.setIcon(icon);
					ftb.setEdu(edu);
					ftb.setExp(exp);
					ftb.setIntro(intro);
					ftb.setName(name);
					ftb.setSchool(school);
					ftb.setPro(pro);
					
					list.add(ftb);	
	
				}
			}
			handler.sendMessage(handler.obtainMessage(1600, list));
		} catch (JSONException e) {
			handler.sendMessage(handler.obtainMessage(1600, null));
			e.printStackTrace();
		}
	}
	
	/**
	 * The single-notice form of loadNotices: the same three fields are read from val itself, and
	 * the notice is sent as 1001.
	 */
	public void loadNotice(String msg) {
		try {
				Notice n = new Notice();
				JSONObject jt = new JSONObject(msg);
				n.id = jt.getInt("id");
				n.s = jt.getInt("s");
                n.msg = jt.getString("msg");
			
			handler.sendMessage(handler.obtainMessage(1001, n));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unit ids are not in the payload. They are positions counted from 1, so the third entry gets
	 * id 3, and this handler never touches the flag.
	 */
	public void loadUnits(JSONObject jt) {
		try {
			
			List<Unit> list = new ArrayList<Unit>();
			JSONArray f = jt.getJSONArray(String.valueOf(50001));
			
			if (f != null) {
				JSONObject i;
				for (int j = 0; j < f.length(); j++) {
					i = (JSONObject) f.get(j);
					String name = i.getString("name");
					String icon = i.getString("icon");
					int exerciseCount = i.getInt("exerciseCount");
					String fileUrl = i.getString("fileUrl");
					
					Unit u = new Unit();
					u.setId(j + 1);
					u.setIcon(icon);
					u.setName(name);
					u.setExerciseCount(exerciseCount);
					u.setFileUrl(fileUrl);
							
					list.add(u);
							
				}
			}	
			
			handler.sendMessage(handler.obtainMessage(50001, list));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
