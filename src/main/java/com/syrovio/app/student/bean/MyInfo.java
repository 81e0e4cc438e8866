package com.syrovio.app.student.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user: TeacherInfo plus the session key uKey, the students (users), their lessons
 * and the class addresses. Lists are held in memory; LessonRepository keeps the stored copy.
 */
public class MyInfo extends TeacherInfo {
	private String uKey;
	private List<User> users = new ArrayList<User>();
	private List<Lesson> lessons = new ArrayList<Lesson>();
	private List<Address> addresses = new ArrayList<Address>();

	public String getuKey() {
		return uKey;
	}

	public void setuKey(String uKey) {
		this.uKey = uKey;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	User findUser(long userId) {
		for (User u : users) {
			if (u.userId == userId) {
				return u;
			}
		}
		return null;
	}

	/**
	 * A user already held under the same id is updated instead of listed twice.
	 */
	public void addUser(User user) {
		if (!updateUser(user)) {
			users.add(user);
		}
	}

	// copies the fields of user onto the held user with its id; false if there is none
	public boolean updateUser(User user) {
		User u = findUser(user.userId);
		if (u == null) {
			return false;
		}
		u.name = user.name;
		u.phone = user.phone;
		if (user.icon != null) {
			u.icon = user.icon;
		}
		u.status = user.status;
		u.lessonCount = user.lessonCount;
		u.lessonYs = user.lessonYs;
		u.lessonFee = user.lessonFee;
		u.lastPayId = user.lastPayId;
		return true;
	}

	public void clearUsers() {
		users.clear();
	}

	public void clearUser(long userId) {
		User u = findUser(userId);
		if (u != null) {
			users.remove(u);
		}
	}

	// status 1: the student has registered
	public void updateUserStatus(int userId) {
		User u = findUser(userId);
		if (u != null) {
			u.status = 1;
		}
	}

	public void setUserLessonYS(int payId, int ys) {
		for (User u : users) {
			if (u.lastPayId == payId) {
				u.lessonYs = ys;
			}
		}
	}

	// lessons held and left of the course owner's user
	public void updateCourse(Course c) {
		User u = findUser(c.user_id);
		if (u != null) {
			u.lessonYs = c.i_leson_num;
			u.lessonCount = c.i_leson_num + c.n_leson_num;
		}
	}

	public List<Lesson> getLessons() {
		return lessons;
	}

	public void setLessons(List<Lesson> lessons) {
		this.lessons = lessons;
	}

	/**
	 * A lesson already held under the same id is replaced.
	 */
	public void addLessons(List<Lesson> list) {
		for (Lesson l : list) {
			for (int i = 0; i < lessons.size(); i++) {
				if (lessons.get(i).getId() == l.getId()) {
					lessons.remove(i);
					break;
				}
			}
			lessons.add(l);
		}
	}

	public void addUserLesson(int userId, Lesson lesson) {
		User u = findUser(userId);
		if (u != null) {
			u.lessons.add(lesson);
		}
	}

	public void addUserLessons(int userId, List<Lesson> list) {
		User u = findUser(userId);
		if (u != null) {
			u.lessons.addAll(list);
		}
	}

	public void clearUserLessons(long userId) {
		for (int i = lessons.size() - 1; i >= 0; i--) {
			if (lessons.get(i).getUser_id() == userId) {
				lessons.remove(i);
			}
		}
	}

	// moves each held lesson with a listed id to that lesson's date and times
	public void updateLesson(List<Lesson> list) {
		for (Lesson l : list) {
			for (Lesson h : lessons) {
				if (h.getId() == l.getId()) {
					h.setLessonDate(l.getLessonDate());
					h.setsTime(l.getsTime());
					h.seteTime(l.geteTime());
				}
			}
		}
	}

	// status 1: the lesson was held
	public void updateLessonOK(long lessonId) {
		for (Lesson h : lessons) {
			if (h.getId() == lessonId) {
				h.setStatus(1);
			}
		}
	}

	public List<Address> getAddresses() {
		return addresses;
	}

	public void addAddress(Address address) {
		addresses.add(address);
	}
}
