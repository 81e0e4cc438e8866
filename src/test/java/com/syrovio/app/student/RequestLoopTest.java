package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RequestLoopTest extends AppTest {

    @Test
    public void logInSavesTheSessionKeyAndTheSyncFillsTheStore() throws Exception {
        String phone = newAccount("abc123");
        String sid = new JSONObject(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"abc123\"}}"))
                .getJSONObject("1").getString("sid");
        server.portal(sid, "{\"80001\":{\"sDate\":\"2030-03-04\",\"cycleV\":[{\"v\":1,\"sT\":\"9:00\",\"eT\":\"10:00\"}],"
                + "\"count\":3,\"name\":\"小明\",\"phone\":\"13900000009\",\"fee\":100,\"cycle\":1}}");

        logIn(phone, "abc123");
        waitFor("the synced lessons", new Callable<Boolean>() {
            public Boolean call() {
                return LessonRepository.getLocalLessons().size() == 3;
            }
        });
        assertFalse(AppStore.userKey().isEmpty());
        assertEquals(AppStore.userKey(), LessonRepository.loadMyInfo().getuKey());
        assertEquals("小明", LessonRepository.getUsers().get(0).name);
    }
}
