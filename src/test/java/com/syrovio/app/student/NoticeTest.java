/*
 * Checks that a friend invitation pushed by another account shows the custom notice toast with the
 * sender's name and picture. The sender signs in through the server portal and uploads an icon
 * with request 30005. After the test's own account logs in, the sender sends request 2001 carrying
 * that account's id. The toast is polled for because the push arrives later, and it is recognised
 * by its custom view holding the notice text view.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.util.AppStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends AppTest {

    @Test
    public void aPushedFriendInvitationPutsUpTheNoticeWithTheSendersPicture() throws Exception {
        JSONObject from = new JSONObject(server.portal(null, "{\"1\":{\"mPhone\":\"" + newAccount("abc123")
                + "\",\"mPassword\":\"abc123\"}}")).getJSONObject("1");
        String sid = from.getString("sid");
        server.portal(sid, "{\"30005\":{\"icon\":\"" + Base64.getEncoder().encodeToString(
                Files.readAllBytes(Paths.get("stubs/server/data/ylzs/pic/u4.png"))) + "\"}}");
        logIn(newAccount("abc123"), "abc123");
        server.portal(sid, "{\"2001\":{\"id\":" + AppStore.getMyInfo().getId() + "}}");
        waitFor("the notice", new Callable<Boolean>() {
            public Boolean call() {
                Toast t = ShadowToast.getLatestToast();
                // A plain text toast has no custom view containing m_n_text, so only the notice
                // ends the wait.
                return t != null && t.getView() != null && t.getView().findViewById(R.id.m_n_text) != null;
            }
        });
        Toast notice = ShadowToast.getLatestToast();
        assertEquals(from.getString("name") + "加你为好友",
                ((TextView) notice.getView().findViewById(R.id.m_n_text)).getText().toString());
        // The picture only has to be present; it is not compared with the uploaded icon.
        assertNotNull(((ImageView) notice.getView().findViewById(R.id.m_n_img)).getDrawable());
    }
}
