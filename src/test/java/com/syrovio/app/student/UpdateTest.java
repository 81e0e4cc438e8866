package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.syrovio.app.student.ShellSteps.*;

import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Job 10: the start's request 9 meets a newer version (reply 1700); a class of its own, as 9 goes once a run. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {

    @Test
    public void aNewerVersionOffersTheUpdateThenDownloadsAndInstallsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.setLatestVersion(99, "9.9", "新的版本");
        startApp();
        assertEquals("新的版本", dialogText(R.id.message));
        assertEquals("发现新版本", dialogText(R.id.title));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveB).performClick();
        waitFor("the install", new Callable<Boolean>() {
            public Boolean call() {
                return peek() != null;
            }
        });
        Intent install = peek();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8")
                .contains("update-99.apk"));
    }
}
