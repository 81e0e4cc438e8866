/*
 * Tests the listening tab against the test server. The exercise entry must list the server's units
 * with one pager page each. A page tap must download the unit text, pictures and sounds before it
 * opens exercise 1, and a second tap must open it at once from the files already on disk. Failed
 * downloads and an unreachable server must leave no partial files and request no new screen.
 * Failures come from local sockets: one bound and closed at once so that connections are refused,
 * and one that sends a cut-off chunked reply. Each changed AppConfig url is static, so it is
 * restored in a finally block.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.bean.Unit;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ListeningTabTest extends ListeningSteps {

    @Test
    public void exerciseEntryOpensTheServersUnitsOnePageEach() {
        ListerTrainUnitActivity list = unitList();
        // The unit list travels in the intent's "unit" extra. The server is expected to offer two
        // units, the second with id 2 and text file unit2.txt.
        List<Unit> units = (List<Unit>) list.getIntent().getSerializableExtra("unit");
        assertEquals(2, units.size());
        assertEquals(2, units.get(1).getId());
        assertEquals("unit2.txt", units.get(1).getFileUrl());
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Each page is found by its position tag and must show the name of the unit at that
            // index.
            TextView name = (TextView) pager.findViewWithTag(String.valueOf(i)).findViewById(R.id.tv_lesson_num);
            assertEquals(units.get(i).getName(), name.getText().toString());
        }
    }

    @Test
    public void pageTapDownloadsTheUnitAndOpensItsFirstExerciseThenAtOnce() {
        ListerTrainUnitActivity list = unitList();
        tapPage(list, 0);
        waitForScreen("the first exercise");
        assertTrue(new File(AppStore.getUnitTxtPath() + "unit1.txt").length() > 0);
        for (String name : "u1a.png,u1b.png,u1c.png,u1d.png,u3a.png,u3b.png,u3c.png,u4.png,u5.png,u6.png".split(",")) {
            assertTrue(name, new File(AppStore.getUnitPicPath() + name).length() > 0);
        }
        for (String name : "s1.mp3,s2.mp3,s3.mp3,s7.mp3".split(",")) {
            // Each sound must be complete at 576 bytes, so a truncated download fails here.
            assertEquals(name, 576, new File(AppStore.getUnitMp3Path() + name).length());
        }
        TrainUnitActivity first = (TrainUnitActivity) follow();
        assertEquals(ListerTrainUnit1Activity.class, first.getClass());
        assertEquals(1, ((Exercise) first.getIntent().getSerializableExtra("exercise")).no);
        // The exercise count is passed as the string "8", not as a number.
        assertEquals("8", first.getIntent().getStringExtra("count"));
        assertEquals("第一单元 听音辨音", first.getIntent().getStringExtra("name"));
        assertTrue(list.isFinishing());

        // A tap on a fresh list now covers the case where the unit is already on disk.
        tapPage(unitList(), 0);
        // Read at once with no wait, so the tap must queue the exercise screen straight away
        // instead of after a download.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListerTrainUnit1Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unitDownloadKeepsSavedSoundsAndLeavesNoFileForSoundsItCannotGet() throws Exception {
        File txt = new File(AppStore.getUnitTxtPath() + "unit1.txt");
        File saved = new File(AppStore.getUnitMp3Path() + "s1.mp3");
        // Deleting the text file makes the next tap fetch the unit again. The 3-byte s1.mp3
        // written next checks whether an existing sound is left as it is.
        txt.delete();
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[] { 1, 2, 3 });
        tapPage(unitList(), 0);
        waitForScreen("the first exercise");
        // Still 3 bytes rather than 576, so the saved sound was not fetched again.
        assertEquals(3, saved.length());

        // Port 0 picks a free port. Closing the socket at once leaves a port where connections are
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Answers each download with the start of its body, then drops the connection.
        final ServerSocket dropping = new ServerSocket(0);
        new Thread() {
            public void run() {
                try {
                    while (true) {
                        Socket s = dropping.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        // Reads the request headers up to the blank line, so the reply is sent
                        // only after the full request has arrived.
                        for (String line = in.readLine(); line != null && line.length() > 0; line = in.readLine()) {
                        }
                        // Announces a chunk of 0x400 bytes, sends only three of them and closes,
                        // so the client sees a body that ends early.
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nID3".getBytes());
                        s.close();
                    }
                } catch (IOException e) {
                }
            }
        }.start();
        String url = AppConfig.ylzsDownloadUrl;
        try {
            for (ServerSocket failing : new ServerSocket[] { closed, dropping }) {
                // With the download url aimed at a failing socket, the exercise must still open,
                // and none of the four sounds may be left on disk, not even as an empty or partial
                // file.
                AppConfig.ylzsDownloadUrl = "http://127.0.0.1:" + failing.getLocalPort() + "/ylzs/file/";
                txt.delete();
                // The sounds are deleted first, so any file found afterwards was written by this
                // failing download.
                for (String name : "s1.mp3,s2.mp3,s3.mp3,s7.mp3".split(",")) {
                    new File(AppStore.getUnitMp3Path() + name).delete();
                }
                tapPage(unitList(), 0);
                waitForScreen("the first exercise");
                for (String name : "s1.mp3,s2.mp3,s3.mp3,s7.mp3".split(",")) {
                    assertFalse(name, new File(AppStore.getUnitMp3Path() + name).exists());
                }
            }
        } finally {
            AppConfig.ylzsDownloadUrl = url;
            dropping.close();
            // Deleting the text again makes any later tap download the unit afresh.
            txt.delete();
        }
    }

    @Test
    public void unreachableServerShowsNetworkError() throws Exception {
        ListerTrainUnitActivity list = unitList();
        String url = AppConfig.ylzsFileUrl;
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Only the file url is aimed at the refused port. Page 1 is the second unit, whose text
        // file must not exist afterwards.
        AppConfig.ylzsFileUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/ylzs/file/";
        try {
            tapPage(list, 1);
            // The expected toast text comes from the app's own resources, so the check does not
            // depend on the wording.
            final String error = list.getString(R.string.networkError);
            waitFor("the network error toast", new Callable<Boolean>() {
                public Boolean call() {
                    return error.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } finally {
            AppConfig.ylzsFileUrl = url;
        }
        // After the failure, no exercise screen may be requested.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(new File(AppStore.getUnitTxtPath() + "unit2.txt").exists());
    }
}
