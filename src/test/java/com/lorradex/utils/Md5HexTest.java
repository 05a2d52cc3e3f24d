/*
 * Checks the MD5 helpers and the switchable logger. md5String gives upper-case hex and md5File
 * gives lower-case hex, so isSameIgnoreCase is what compares them. Empty text gives an empty
 * string, and a missing file gives null. Logger writes to Android's log, which ShadowLog captures,
 * only while its static enabled flag is on.
 */
package com.lorradex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** MD5 of text and files, and the switchable logger. */
@RunWith(RobolectricTestRunner.class)
public class Md5HexTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void md5OfStringAndFile() throws Exception {
        // The result is upper-case here, while the same bytes come back lower-case from md5File.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Hex.md5String("abc"));
        assertEquals("", Md5Hex.md5String(""));
        File file = folder.newFile("data.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Hex.md5File(file));
        // A missing file gives null rather than an exception.
        assertNull(Md5Hex.md5File(new File(folder.getRoot(), "missing")));
        assertTrue(Md5Hex.isSameIgnoreCase(Md5Hex.md5String("abc"), Md5Hex.md5File(file)));
    }

    @Test
    public void loggerWritesOnlyWhenEnabled() {
        Logger.enabled = false;
        Logger.logTagged("SdkTag", "hidden");
        assertTrue(ShadowLog.getLogsForTag("SdkTag").isEmpty());
        Logger.enable();
        try {
            Logger.logTagged("SdkTag", "shown");
            Logger.logError("SdkTag", "failed", new IllegalStateException("x"));
        } finally {
            // enabled is static, so it is turned off again even if a log call throws, keeping
            // other tests quiet.
            Logger.enabled = false;
        }
        assertEquals("shown", ShadowLog.getLogsForTag("SdkTag").get(0).msg);
        assertEquals("failed", ShadowLog.getLogsForTag("SdkTag").get(1).msg);
    }
}
