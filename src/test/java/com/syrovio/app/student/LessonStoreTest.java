/*
 * Checks that a stored lesson picks up notes and scores sent by another session at the next sync.
 * The test logs in through the portal to get a session and creates a one-lesson course with it. It
 * then logs the app in and waits until the lesson's three score rows are stored. Notes and a score
 * are then sent under that session, and a second app log-in must bring both into LessonRepository.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;

import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.db.LessonRepository;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Notes and scores saved from the screens: CourseTest; here those saved elsewhere reach a stored lesson. */
@RunWith(RobolectricTestRunner.class)
public class LessonStoreTest extends AppTest {

    @Test
    public void notesAndScoresGivenOnAnotherDeviceReachTheStoredLessonAtTheNextSync() throws Exception {
        String phone = newAccount("abc123");
        // The answer to the login request holds the session under the same key the request used,
        // "1".
        String sid = new JSONObject(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"abc123\"}}"))
                .getJSONObject("1").getString("sid");
        final long id = new JSONObject(server.portal(sid, "{\"80001\":{\"sDate\":\"2030-03-04\",\"cycleV\":[{\"v\":1,"
                + "\"sT\":\"9:00\",\"eT\":\"10:00\"}],\"count\":1,\"name\":\"小明\",\"phone\":\"13900000009\",\"fee\":100,\"cycle\":1}}"))
                .getJSONObject("80001").getJSONArray("lessons").getJSONObject(0).getLong("id");
        logIn(phone, "abc123");
        waitFor("the synced lesson", new Callable<Boolean>() {
            public Boolean call() {
                // Three score rows exist right after the first sync, before any score is given.
                return LessonRepository.getLessonScores(id).size() == 3;
            }
        });

        // One request carries two parts: the notes and one score entry.
        server.portal(sid, "{\"5007\":{\"lessonId\":" + id + ",\"notes\":\"练习音阶\"},"
                + "\"5009\":{\"lessonId\":" + id + ",\"scores\":[{\"type\":2,\"score\":4}]}}");
        // Logging in again starts the sync that brings the new values.
        logIn(phone, "abc123");
        waitFor("the new notes (10017) and score (10018)", new Callable<Boolean>() {
            public Boolean call() {
                return "练习音阶".equals(LessonRepository.getLesson(id).getNotes())
                        && LessonRepository.getLessonScores(id).get(1).score == 4;
            }
        });
        Lesson lesson = LessonRepository.getLesson(id);
        // After the sync, appraise reads 1 and there are still three scores. The score sent with
        // type 2 sits at index 1, named "作业完成".
        assertEquals(1, lesson.getAppraise());
        assertEquals(3, lesson.getScores().size());
        assertEquals("作业完成", lesson.getScores().get(1).name);
    }
}
