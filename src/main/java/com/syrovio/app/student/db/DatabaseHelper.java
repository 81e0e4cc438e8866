/*
 * Owns the app's local SQLite schema through SQLiteOpenHelper. onCreate runs once per new database
 * file: it drops and recreates seven tables (friends, own profile, two friend-pattern tables,
 * users, lessons and lesson scores), then seeds pattern rows for patterns 1 to 5. onUpgrade only
 * prints a line, so a higher version number leaves tables and rows unchanged. The constructors
 * chain down to the four-argument one, filling in a null cursor factory and DB_VERSION.
 */
package com.syrovio.app.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper{
	
	//数据库版本
	private static final int DB_VERSION = 1;
	
	public static final String TABLE_FRIENDS = "friends";//好友表
	public static final String TABLE_MY_INFO = "myInfo";//自己表
	public static final String TABLE_FRIENDS_PATTERN_POS = "friends_pattern_pos";//好友共有图形点表
	public static final String TABLE_FRIENDS_PATTERN_LINE = "friends_pattern_line";//好友共有图形线表
	public static final String TABLE_USERS = "users";//用户表
	public static final String TABLE_LESSONS = "lessons";//课程表
	public static final String TABLE_LESSONS_SCORE = "lessons_score";//课程评分表
	
	public DatabaseHelper(Context context,String name,SQLiteDatabase.CursorFactory factory,int version)
	{
		super(context,name,factory,version);
	}
	public DatabaseHelper(Context context,String name,int version)
	{
		this(context,name,null,version);
	}
	/**
	 * Uses DB_VERSION, so the stored version is 1 unless a caller passes another.
	 */
	public DatabaseHelper(Context context,String name)
	{
		this(context,name,DB_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.v("xueyi", "DBHelper create a database");
		// Dropping first keeps the plain CREATE TABLE statements from failing when a table already
		// exists in the file.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_FRIENDS);
		db.execSQL("CREATE TABLE "+TABLE_FRIENDS+"(myId INTEGER,friendId INTEGER, name VARCHAR,icon VARCHAR)");
		// The index is not unique, so the same (myId, friendId) pair can be stored twice.
		db.execSQL("CREATE INDEX myId_friendId ON "+TABLE_FRIENDS+"(myId,friendId)");
        
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_MY_INFO);//我的表
		// Defaults are written as the text '0'; SQLite's integer affinity stores them as the
		// integer 0.
		db.execSQL("CREATE TABLE "+TABLE_MY_INFO+"(id INTEGER PRIMARY KEY, name VARCHAR,sex INTEGER,active Integer default '0',praise Integer default '0',icon VARCHAR, ukey VARCHAR,status Integer,phone VARCHAR)");
		
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_FRIENDS_PATTERN_POS);
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_FRIENDS_PATTERN_LINE);	
		// Each point is keyed by pattern number and rank, so inserting a second point with the
		// same pair fails.
		db.execSQL("CREATE TABLE "+TABLE_FRIENDS_PATTERN_POS+" (num INTEGER,rank INTEGER, x INTEGER,y INTEGER,type INTEGER, PRIMARY KEY(num,rank))");
		// This table has no key; info is text that lists point ranks separated by commas.
		db.execSQL("CREATE TABLE "+TABLE_FRIENDS_PATTERN_LINE+" (num INTEGER,info VARCHAR)");
		db.execSQL("CREATE INDEX num_pos ON "+TABLE_FRIENDS_PATTERN_POS+"(num)");
		db.execSQL("CREATE INDEX num_line ON "+TABLE_FRIENDS_PATTERN_LINE+"(num)");
		
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_USERS);//用户表
		db.execSQL("CREATE TABLE "+TABLE_USERS+" (userId INTEGER PRIMARY KEY,name VARCHAR,phone VARCHAR,icon VARCHAR,status INTEGER,lessonFee INTEGER default '0',lastPayId INTEGER default '0',lessonYs INTEGER default '0',lessonCount INTEGER default '0')");
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LESSONS);//课程表
        db.execSQL("CREATE TABLE "+TABLE_LESSONS+"(id INTEGER PRIMARY KEY,userId INTEGER, appraise INTEGER default '0',status INTEGER default '0',num INTEGER default '0',count INTEGER default '0',fee INTEGER default '0',payId INTEGER,lessonDate VARCHAR,sTime VARCHAR,eTime VARCHAR,notes VARCHAR default '')");
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_LESSONS_SCORE);
        // At most one score row per lesson and type.
        db.execSQL("CREATE TABLE "+TABLE_LESSONS_SCORE+"(lessonId INTEGER,name VARCHAR,type INTEGER,score INTEGER default '0',PRIMARY KEY(lessonId,type))");
		
		//插入好友图形的初始数据
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(1,1,140,230,2)");
		// Pattern N gets N points ranked 1 to N. Pattern 1 has no line row, and in patterns 2 to 5
		// the highest rank is the one point with type 1.
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(2,1,121,186,2)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(2,2,150,343,1)");
		db.execSQL("insert into friends_pattern_line(num,info)values(2,'1,2')");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(3,1,121,60,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(3,2,121,186,2)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(3,3,134,350,1)");
		db.execSQL("insert into friends_pattern_line(num,info)values(3,'1,2,3')");
		
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(4,1,41,50,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(4,2,130,120,2)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(4,3,216,212,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(4,4,170,340,1)");
		db.execSQL("insert into friends_pattern_line(num,info)values(4,'1,2,3,4')");
		
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(5 ,1,31,31,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(5,2,103,102,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(5,3,125,218,2)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(5,4,40,335,0)");
		db.execSQL("insert into friends_pattern_pos(num,rank,x,y,type)values(5,5,170,333,1)");
		// Pattern 5's info holds two comma lists split by '/', and rank 3 appears in both.
		db.execSQL("insert into friends_pattern_line(num,info)values(5,'1,2,3,4/3,5')");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No migration: existing tables and data stay as they were when the version rises.
		System.out.println("upgrade a database");
	}

}
