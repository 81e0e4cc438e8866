package com.syrovio.app.student.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's profile (reply 2000) with the course and the friend list; MyInfo extends it.
 * sex is -1 while unknown.
 */
public class TeacherInfo {
	private int id, active, praise;
	private int sex = -1;
	private String name, icon, edu, pro, exp, school, intro, phone;
	private boolean attention;
	private List<Friend> friend = new ArrayList<Friend>();
	private TeacherCourse course;

	public class TeacherCourse {
		public int id;
		private String name;
		private int salary;
		private List<Cdate> cdate = new ArrayList<Cdate>();

		public class Cdate {
			int week, type;
			String addr, sTime, eTime;

			public int getWeek() {
				return week;
			}

			public String getAddr() {
				return addr;
			}

			public String getStime() {
				return sTime;
			}

			public String getEtime() {
				return eTime;
			}
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getSalary() {
			return salary;
		}

		public void setSalary(int salary) {
			this.salary = salary;
		}

		public void addCdate(int week, String addr, String sTime, String eTime, int type) {
			Cdate d = new Cdate();
			d.week = week;
			d.addr = addr;
			d.sTime = sTime;
			d.eTime = eTime;
			d.type = type;
			cdate.add(d);
		}

		public List<Cdate> getCdate() {
			return cdate;
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public int getPraise() {
		return praise;
	}

	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public String getPro() {
		return pro;
	}

	public void setPro(String pro) {
		this.pro = pro;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAttention(boolean attention) {
		this.attention = attention;
	}

	public List<Friend> getFriend() {
		return friend;
	}

	public void setFriend(List<Friend> friend) {
		this.friend = friend;
	}

	// the number of friends
	public int getFriends() {
		return friend == null ? 0 : friend.size();
	}

	public void addFriend(int id, String icon, String name, int praise, int active, int friends) {
		addFriend(id, icon, name, praise, active, friends, false);
	}

	/**
	 * add2server marks the friend as newly added, so the friend circle fades it in.
	 */
	public void addFriend(int id, String icon, String name, int praise, int active, int friends,
			boolean add2server) {
		Friend f = new Friend();
		f.id = id;
		f.icon = icon;
		f.name = name;
		f.praise = praise;
		f.active = active;
		f.friends = friends;
		f.isNewAdd = add2server;
		if (friend == null) {
			friend = new ArrayList<Friend>();
		}
		friend.add(f);
	}

	public void clearFriend() {
		if (friend != null) {
			friend.clear();
		}
	}

	public TeacherCourse getCourse() {
		return course;
	}

	public void setCourse(TeacherCourse course) {
		this.course = course;
	}
}
