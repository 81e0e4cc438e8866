/*
 * Holds app-wide state in static fields: the logged-in user's MyInfo loaded from LessonRepository,
 * chat users and their messages kept only in memory, and file paths under one external-storage
 * root. Named SharedPreferences files hold ad data and draft messages through private read and
 * write helpers, which get their Context from ActivityManager2. Objects are stored in preferences
 * by Java-serializing them and hex-encoding the bytes. The friend and user mutators write to
 * LessonRepository first, then patch or reload the cached MyInfo and drop DataCache entries. init
 * must run before getDbHelper returns anything but null, and logout resets the user, chat and
 * cache state.
 */
package com.syrovio.app.student.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.syrovio.app.student.bean.ADImage;
import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.bean.Friend;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.MyChatUser;
import com.syrovio.app.student.bean.MyInfo;
import com.syrovio.app.student.bean.Pos;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.db.DatabaseHelper;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util2.ActivityManager2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class AppStore {

    static final String EDIT_MSG_PREFS = "editmsg";
    static final String CONFIG_PREFS = "myconfig";
    static final String AD_INFO_PREFS = "INDEX_AD_INFO";

    /**
     * Computed once when the class loads. Every path getter appends one FOLDERS entry to it, so
     * getPicPath gives rootDir + "images/pic/". The trailing slashes matter because createFile and
     * loadBitmap join dir and name with no separator.
     */
    static final String rootDir = Environment.getExternalStorageDirectory()
            + "/UUXStudent/";

    /**
     * The constants below pick entries by index, so reordering this array changes which folder
     * each path getter returns.
     */
    static final String[] FOLDERS = new String[] { "images/icon/",
            "images/pic/", "caches/", "unit/txt/", "unit/mp3/", "unit/pic/" };
    static final String ICON_DIR = FOLDERS[0];
    static final String PIC_DIR = FOLDERS[1];
    static final String CACHE_DIR = FOLDERS[2];
    static final String TXT_DIR = FOLDERS[3];
    static final String MP3_DIR = FOLDERS[4];
    static final String UNIT_PIC_DIR = FOLDERS[5];

    static DatabaseHelper dbHelper;

    /**
     * Null means logged out, which isLoggedIn and userKey report. getFriends, addFriend,
     * removeFriend, removeUser, deleteUser and replaceFriends use it without a null check, so they
     * need a logged-in user.
     */
    static MyInfo myInfo = null;
    /**
     * Chat id of the system sender; sendSystemMsg also builds the icon name from it, giving
     * "1000.png".
     */
    public static int systemUserId = 1000;

    /**
     * Maps a chat user id to that user's messages. addChatMsg adds entries here and in chatUsers,
     * and removeChatUser removes them from both.
     */
    private static Hashtable<Integer, List<ChatMsg>> chatMsgs = new Hashtable<Integer, List<ChatMsg>>();
    private static List<MyChatUser> chatUsers = new ArrayList<MyChatUser>();

    /**
     * Only hasUnreadMsgs writes this, so the value is stale until that method runs again.
     */
    public static int unreadCount = 0;

    public static boolean isLoggedIn() {
        return myInfo != null;
    }

    public static String userKey() {
        return myInfo != null ? myInfo.getuKey() : null;
    }

    /**
     * Returns whatever readObject deserialized, cast without a check. It is null when nothing is
     * stored or decoding failed.
     */
    public static List<ADImage> getAdInfoList() {
        Object stored = readObject(AD_INFO_PREFS, "adinfo");
        if (stored != null)
            return (List<ADImage>) stored;
        return null;
    }

    /**
     * The list and its ADImage elements must be Serializable, or writeObject logs the failure and
     * stores no list. The timestamp is still written before that.
     */
    public static void saveAdInfo(long ltime, List<ADImage> list) {
        writeLong(AD_INFO_PREFS, "lasttime", ltime);
        writeObject(AD_INFO_PREFS, "adinfo", list);
    }

    /**
     * Returns 0 when no time was ever saved.
     */
    public static long getAdInfoTime() {
        return readLong(AD_INFO_PREFS, "lasttime");
    }

    /**
     * Drafts are keyed by a string the caller chooses; the result is null when no draft exists.
     */
    public static String getEditMsg(String key) {
        return readString(EDIT_MSG_PREFS, key);
    }

    public static void setEditMsg(String key, String value) {
        writeString(EDIT_MSG_PREFS, key, value);
    }

    public static void removeEditMsg(String key) {
        removePref(EDIT_MSG_PREFS, key);
    }

    /**
     * who names the preferences file. The helpers below pass 0, which equals Context.MODE_PRIVATE,
     * so all of them open the same files.
     */
    private static String readString(String who, String key) {
        SharedPreferences preferences = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    private static long readLong(String who, String key) {
        SharedPreferences preferences = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0L);
    }

    private static void writeLong(String who, String key, long value) {
        SharedPreferences preferences = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        // commit writes synchronously, so the value is on disk when this returns.
        editor.commit();
    }

    private static void writeString(String who, String key, String value) {
        SharedPreferences preferences = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Java serialization turns the object into bytes, and CommonUtils.bytesToHex turns those into
     * a string that a string preference can hold. An IOException, such as from a non-serializable
     * object, is logged and nothing is written.
     */
    private static void writeObject(String who, String key, Object object) {
        try {
            SharedPreferences userInfo = ActivityManager2.getInstance().getContext()
                    .getSharedPreferences(who, 0);
            SharedPreferences.Editor editor = userInfo.edit();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            String aString = CommonUtils.bytesToHex(bytes);
            editor.putString(key, aString);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses writeObject. A missing key or an empty string gives null. A corrupt stream, or a
     * class that no longer matches the stored bytes, is logged and also gives null.
     */
    private static Object readObject(String who, String key) {
        Object obj = null;
        try {
            SharedPreferences userInfo = ActivityManager2.getInstance().getContext()
                    .getSharedPreferences(who, 0);
            if (userInfo.contains(key)) {
                String aString = userInfo.getString(key, "");
                if (TextUtils.isEmpty(aString)) {
                    obj = null;
                } else {
                    byte[] bytes = CommonUtils.hexToBytes(aString);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                            bytes);
                    ObjectInputStream objectInputStream = new ObjectInputStream(
                            byteArrayInputStream);
                    obj = objectInputStream.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private static Boolean readBoolean(String who, String key) {
        SharedPreferences userInfo = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, 0);
        // Returns false when the key is absent.
        return userInfo.getBoolean(key, false);
    }

    private static void writeBoolean(String who, String key, Boolean value) {
        SharedPreferences userInfo = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getUnitPicPath() {
        return rootDir + UNIT_PIC_DIR;
    }

    public static String getUnitTxtPath() {
        return rootDir + TXT_DIR;
    }

    public static String getUnitMp3Path() {
        return rootDir + MP3_DIR;
    }

    private static void removePref(String who, String key) {
        SharedPreferences userInfo = ActivityManager2.getInstance().getContext()
                .getSharedPreferences(who, 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.remove(key);
        editor.commit();
    }

    public static String getPicPath() {
        return rootDir + PIC_DIR;
    }

    public static String getIconPath() {
        return rootDir + ICON_DIR;
    }

    /**
     * Creates any missing parent folders. If the file already exists it is deleted, not emptied,
     * and the File returned names a path that is now gone. The FileOutputStream in saveBitmap then
     * creates it again, so an old "a.png" is replaced by the new image.
     */
    private static File createFile(String dir, String name) throws IOException {
        File g = new File(dir);
        if (!g.exists()) {
            g.mkdirs();
        }
        File file = new File(dir + name);
        if (!file.exists()) {
            file.createNewFile();
        } else {
            file.delete();
        }

        return file;
    }

    private boolean fileExists(String dir, String filename) {
        File file = new File(dir + filename);
        return file.exists();
    }

    // returns null if the file could not be created
    public static File saveBitmap(String dir, String filename, Bitmap bitmap) {
        // Stays null only if createFile throws. If opening the stream or compressing fails, the
        // File is still returned even though its content may be missing or partial.
        File file = null;
        FileOutputStream fout;
        fout = null;
        try {
            file = createFile(dir, filename);
            fout = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flush and close run outside the first try, so the stream is released even when compress
        // threw.
        try {
            if (fout != null) {
                fout.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (null != fout) {
                fout.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Returns null when the file is missing, when BitmapFactory cannot decode it, or when any
     * exception is thrown.
     */
    public static Bitmap loadBitmap(String dir, String fname) {
        Bitmap bitmap = null;
        File file;
        try {
            fname = dir + fname;
            file = new File(fname);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(fname);
            }
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Creates the DatabaseHelper for "uux_student.db" only on the first call, but reloads MyInfo
     * on every call. ActivityManager2 must already hold a Context.
     */
    public static void init() {
        Log.v("xueyi", "===MyResources init===");
        if (dbHelper == null) {
            Log.v("xueyi", "init  dbHelper....");
            dbHelper = new DatabaseHelper(ActivityManager2.getInstance().getContext(),
                    "uux_student.db");
        }
        refreshMyInfo();
    }

    /**
     * Replaces the cached MyInfo with a fresh load and attaches friends, users and local lessons.
     * When nothing is stored, myInfo becomes null, which counts as logged out.
     */
    public static void refreshMyInfo() {
        myInfo = LessonRepository.loadMyInfo();
        if (myInfo != null) {
            myInfo.setFriend(LessonRepository.getFriends(myInfo.getId()));
            myInfo.setUsers(LessonRepository.getUsers());
            myInfo.setLessons(LessonRepository.getLocalLessons());
        }
        Log.v("xueyi", "init  myInfo....:" + myInfo);
    }

    /**
     * Scans the cached users and returns the name of the first match. It returns "" when logged
     * out, when there are no users, or when no id matches.
     */
    public static String getUserName(int userId) {
        String tname = "";
        if (myInfo != null) {
            List<User> users = myInfo.getUsers();
            if (users != null && users.size() > 0) {
                for (User u : users) {
                    if (u.userId == userId) {
                        tname = u.name;
                        break;
                    }
                }
            }
        }
        return tname;
    }

    /**
     * Clears both the in-memory and the stored user info, all chat state, and the lesson and
     * teacher caches. unreadCount is left alone until hasUnreadMsgs recomputes it.
     */
    public static void logout() {
        myInfo = null;
        LessonRepository.clearMyInfo();
        chatMsgs.clear();
        chatUsers.clear();
        DataCache.clearLessons();
        DataCache.clearTeachers();
    }

    /**
     * Saves only after the stored info was cleared, and reloads the cache only after both steps
     * succeed. If the clear works but the save fails, the stored info is gone while myInfo keeps
     * its old values until the next refresh.
     */
    public static boolean updateUserInfo(int userId, String name, String icon,
            String phone, String sid) {
        boolean succ = LessonRepository.clearMyInfo();
        if (succ) {
            succ = LessonRepository.saveMyInfo(userId, name, icon, phone, sid);
        }
        if (succ) {
            refreshMyInfo();
        }
        return succ;
    }

    public static List<Friend> getFriends() {
        return myInfo.getFriend();
    }

    public static MyInfo getMyInfo() {
        return myInfo;
    }

    /**
     * Each user is persisted and then appended to the cached list in the same order.
     */
    public static void addUsers(List<User> users) {
        for (User user : users) {
            LessonRepository.saveUser(user);
            getMyInfo().addUser(user);
        }
    }

    /**
     * Persists the friend, drops the DataCache teacher entry keyed by the logged-in user's id,
     * then adds the friend to the cached MyInfo. add2server is passed on to MyInfo.addFriend
     * unchanged.
     */
    public static void addFriend(Friend friend, boolean add2server) {
        LessonRepository.saveFriend(myInfo.getId(), friend);
        DataCache.removeTeacher(myInfo.getId());
        myInfo.addFriend(friend.id, friend.icon, friend.name, friend.praise,
                friend.active, friend.friends, add2server);

    }

    public static void addFriends(List<Friend> friends, boolean add2server) {
        for (Friend friend : friends) {
            addFriend(friend, add2server);
        }
    }

    /**
     * Saves each Pos under nodeCount first, then the matrix string. getPosMatrix reads that string
     * back.
     */
    public static void savePositions(int nodeCount, String matrix,
            List<Pos> positions) {
        for (Pos pos : positions) {
            LessonRepository.savePos(nodeCount, pos);
        }
        LessonRepository.savePosMatrix(nodeCount, matrix);
    }

    /**
     * After a successful delete, the friend list is reloaded whole from the repository rather than
     * one entry being removed. If the delete fails, the method returns false and the cache is
     * untouched.
     */
    public static boolean removeFriend(int friendId) {
        boolean ok = false;
        if (LessonRepository.deleteFriend(myInfo.getId(), friendId)) {
            DataCache.removeTeacher(myInfo.getId());
            myInfo.clearFriend();
            myInfo.setFriend(LessonRepository.getFriends(myInfo.getId()));
            ok = true;
        }
        return ok;
    }

    /**
     * Removes only the user record and reloads the cached user list. Unlike deleteUser, it leaves
     * that user's lessons and DataCache in place.
     */
    public static boolean removeUser(long userId) {
        boolean ok = false;
        if (LessonRepository.removeUser(userId)) {
            myInfo.clearUsers();
            myInfo.setUsers(LessonRepository.getUsers());
            ok = true;
        }
        return ok;
    }

    /**
     * Deletes each of the user's lessons before the user record. The result of removeUser is not
     * checked, and the cache is updated in place before every DataCache entry is cleared.
     */
    public static void deleteUser(long userId) {
        List<Lesson> lessons = LessonRepository.getUserLessons(userId);
        for (Lesson lesson : lessons) {
            LessonRepository.deleteLesson(lesson.getId());
        }
        LessonRepository.removeUser(userId);
        myInfo.clearUser(userId);
        myInfo.clearUserLessons(userId);
        DataCache.clearAll();
    }

    /**
     * Empties stored and cached friends, saves the new ones with add2server false, and then
     * reloads from the repository, so the cache shows what was actually saved.
     */
    public static void replaceFriends(List<Friend> friends) {
        LessonRepository.deleteFriends(myInfo.getId());
        DataCache.removeTeacher(myInfo.getId());
        myInfo.clearFriend();
        addFriends(friends, false);
        myInfo.setFriend(LessonRepository.getFriends(myInfo.getId()));
    }

    /**
     * Always points to the same fixed file name in the pic folder; the file need not exist.
     */
    public static Uri getPhotoUri() {
        return Uri.fromFile(new File(getPicPath(), "xueyi.jpg"));
    }

    public static Uri getPicUri(String file) {
        return Uri.fromFile(new File(getPicPath(), file));
    }

    public static Uri getIconUri(String file) {
        return Uri.fromFile(new File(getIconPath(), file));
    }

    public static DatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public static List<Pos> getPositions(int nodeCount) {
        return LessonRepository.getPositions(nodeCount);
    }

    // the stored matrix has rows separated by "/" and values by ","
    public static int[][] getPosMatrix(int nodeCount) {
        String matrix = LessonRepository.getPosMatrix(nodeCount);
        int[][] result = null;
        // For example, "1,2/3,4" gives {{1,2},{3,4}}, and rows of different lengths give a jagged
        // array. Nothing stored gives null. An empty row or a non-numeric value makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        if (matrix != null && matrix.length() > 0) {
            String[] rows = matrix.split("/");
            if (rows != null) {
                result = new int[rows.length][];
                for (int i = 0; i < rows.length; i++) {
                    String[] cols = rows[i].split(",");
                    if (cols != null) {
                        result[i] = new int[cols.length];
                        for (int j = 0; j < cols.length; j++) {
                            result[i][j] = Integer.parseInt(cols[j]);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * index is a position in chatUsers, so a bad index throws IndexOutOfBoundsException. Otherwise
     * the user's messages are removed first, then the user entry, and the result is always true.
     */
    public static boolean removeChatUser(int index) {
        MyChatUser chatUser = chatUsers.get(index);
        if (chatUser != null) {
            chatMsgs.remove(chatUser.getId());
            chatUsers.remove(index);
        }
        return true;
    }

    public static List<ChatMsg> getChatMsgs(int uid) {
        return chatMsgs.get(uid);
    }

    /**
     * Recomputes unreadCount as the sum of the positive new-message counts. For counts 2, 0 and 3
     * it becomes 5 and the method returns true.
     */
    public static boolean hasUnreadMsgs() {
        unreadCount = 0;
        for (MyChatUser u : chatUsers) {
            if (u.getNewMsgC() > 0)
                unreadCount += u.getNewMsgC();
        }
        return unreadCount > 0;
    }

    /**
     * Updates only the first message with this id. It does nothing when the user has no messages
     * or no message matches.
     */
    public static void setMsgStatus(int uid, long id, int status) {
        List<ChatMsg> msgs = getChatMsgs(uid);
        if (msgs != null && msgs.size() > 0) {
            for (ChatMsg msg : msgs) {
                if (msg.getId() == id) {
                    msg.setStatus(status);
                    break;
                }
            }
        }
    }

    /**
     * A null msg is ignored. The first message for a uid creates its list. The chat user is
     * created from the message's name and icon when none exists, and then gets the last message
     * and time. The unread count goes up only when fromOther is true.
     */
    public static void addChatMsg(int uid, ChatMsg msg, boolean fromOther) {
        if (msg != null) {
            List<ChatMsg> msgs;
            if (chatMsgs.containsKey(uid)) {
                msgs = chatMsgs.get(uid);
            } else {
                msgs = new ArrayList<ChatMsg>();
                chatMsgs.put(uid, msgs);
            }
            msgs.add(msg);
            MyChatUser cu = findChatUser(uid);
            if (cu != null) {
                cu.setLastMsg(msg.getMessage());
                cu.setLastTime(msg.getTime());
                if (fromOther) {
                    cu.incNewMsgC();
                }

            } else {
                addChatUser(uid, msg.getName(), msg.getIcon());
                cu = findChatUser(uid);
                if (cu != null) {
                    cu.setLastMsg(msg.getMessage());
                    cu.setLastTime(msg.getTime());
                    if (fromOther) {
                        cu.incNewMsgC();
                    }
                }
            }
        }
    }

    public static void sendSystemMsg(String message, int type, Object arg) {
        // Makes sure the system chat user exists before the message is added, so addChatMsg finds
        // it and does not take the name from the message.
        MyChatUser chatUser = findChatUser(systemUserId);
        if (chatUser == null) {
            addChatUser(systemUserId, "系统小秘书", systemUserId
                    + ".png");
        }
        ChatMsg msg = new ChatMsg();
        msg.setTime(System.currentTimeMillis());
        msg.setMessage(message);
        msg.setMsgStatus(0);
        msg.setFromUserId(systemUserId);
        msg.setIcon(systemUserId + ".png");
        // The id is the current time in milliseconds. Two messages sent in the same millisecond
        // share an id, and setMsgStatus then only updates the first.
        msg.setId(System.currentTimeMillis());
        msg.setType(type);
        msg.setObjectV(arg);
        // fromOther is true, so every system message counts as unread.
        addChatMsg(systemUserId, msg, true);
    }

    public static List<MyChatUser> getChatUsers() {
        return chatUsers;
    }

    /**
     * Appends without checking for duplicates. Adding the same uid twice leaves two entries, and
     * findChatUser returns the first.
     */
    public static void addChatUser(int uid, String userName, String icon) {
        MyChatUser mc = new MyChatUser();
        mc.setIcon(icon);
        mc.setName(userName);
        mc.setId(uid);
        chatUsers.add(mc);
    }

    /**
     * A linear scan that returns the first user with this id, or null.
     */
    public static MyChatUser findChatUser(int uid) {
        for (MyChatUser u : chatUsers) {
            if (u.getId() == uid) {
                return u;
            }
        }
        return null;
    }

    /**
     * Saves only the lessons whose id is not already stored; stored lessons are not updated.
     */
    public static void addLessons(List<Lesson> lessons) {
        for (Lesson lesson : lessons) {
            Lesson l = LessonRepository.getLesson(lesson.getId());
            if (l == null) {
                LessonRepository.saveLesson(lesson);
            }
        }
    }
}
