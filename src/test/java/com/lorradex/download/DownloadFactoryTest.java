/*
 * Tests the download manager built by DownloadFactory against a local FileServer, recording each
 * task's listener calls. One test pauses a download partway and resumes it to the complete file.
 * The other shows that an HTTP 404 and an unparseable url both fail their tasks. Downloads run on
 * other threads, so every check waits through FileServer.await.
 */
package com.lorradex.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorradex.exception.BaseException;
import com.lorradex.listener.AbsDownloadListener;
import com.lorradex.ook.DownloadInfo;
import com.lorradex.ook.DownloadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the status changes the dispatcher hands to a task's listener. */
    static class Recorder extends AbsDownloadListener {
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Volatile because the download thread sets it while the test thread polls it.
         */
        volatile BaseException error;

        @Override
        public void onStart(DownloadInfo info) {
            events.add("start");
        }

        @Override
        public void onProgress(DownloadInfo info) {
            if (!events.contains("progress")) {
                events.add("progress");
            }
        }

        @Override
        public void onPause(DownloadInfo info) {
            events.add("pause");
        }

        @Override
        public void onSuccessed(DownloadInfo info) {
            events.add("success");
        }

        @Override
        public void onFailed(DownloadInfo info, BaseException e) {
            events.add("failed");
            error = e;
        }
    }

    @Test
    public void downloadsPausesAndResumesToTheWholeFile() throws Exception {
        try (FileServer server = new FileServer(true)) {
            DownloadManager manager = new DownloadFactory().createDownloadService();
            String dir = folder.getRoot().getPath();
            DownloadInfo info = new DownloadInfo(server.url("/file.bin"), dir, "file.bin");
            // A new task writes its file from the start: an old file of that name is not resumed.
            Files.write(new File(dir, "file.bin").toPath(), new byte[]{1, 2, 3});
            Recorder recorder = new Recorder();
            manager.enqueueTask(new DownloadTask(info).addListener(recorder));
            // The task id is looked up from its url and directory.
            int id = manager.findTaskId(server.url("/file.bin"), dir);

            FileServer.await(() -> manager.getTaskInfo(id).getCurBytes() >= FileServer.FIRST_PART);
            manager.pauseTask(id);
            // The latch is released only after the pause, so the pause lands while the file is
            // still incomplete.
            server.holdAfterFirstPart.countDown();
            FileServer.await(() -> recorder.events.contains("pause"));
            assertTrue(manager.isPaused(id));
            long partial = new File(dir, "file.bin").length();
            // The partial file is shorter than the full body.
            assertTrue(partial < FileServer.BODY.length);

            manager.resumeTask(id);
            FileServer.await(() -> recorder.events.contains("success"));
            assertTrue(manager.isCompleted(id));
            // The resumed file matches the body byte for byte, with total bytes equal to the body
            // length and progress at 100.
            assertArrayEquals(FileServer.BODY, Files.readAllBytes(new File(dir, "file.bin").toPath()));
            assertEquals(FileServer.BODY.length, manager.getTaskInfo(id).getTotalBytes());
            assertEquals(100, manager.getTaskProgress(id));
            // Resume starts the task again, hence a second start; progress shows once because the
            // recorder dedupes it.
            assertEquals(List.of("start", "progress", "pause", "start", "success"), recorder.events);
        }
    }

    @Test
    public void missingFileFailsWithItsHttpStatus() throws Exception {
        // Built with false; /gone.bin gets a 404 from this server.
        try (FileServer server = new FileServer(false)) {
            DownloadManager manager = new DownloadFactory().createDownloadService();
            Recorder recorder = new Recorder();
            DownloadInfo info = new DownloadInfo(server.url("/gone.bin"), folder.getRoot().getPath(), "gone.bin");
            manager.enqueueTask(new DownloadTask(info).addListener(recorder));

            FileServer.await(() -> recorder.error != null);
            assertTrue(manager.isFailed(info.getId()));
            assertEquals(List.of("failed"), recorder.events);
            // The failure carries the HTTP status as its error code.
            assertEquals(404, recorder.error.getErrorCode());
            // DownloadLogger hands the failure to the log under its own tag.
            assertTrue(ShadowLog.getLogsForTag("Downloader-Manager").get(0).msg.contains("HTTP 404"));
            // A failed download leaves no file behind.
            assertFalse(new File(folder.getRoot(), "gone.bin").exists());

            // A url that doesn't parse fails the task too, and its callback hears so.
            List<Boolean> finished = new CopyOnWriteArrayList<>();
            // This url does not parse, so the task fails before any request is made.
            DownloadInfo malformed = new DownloadInfo("htp:/x", folder.getRoot().getPath(), "x.bin");
            manager.enqueueTask(new DownloadTask(malformed).addListener(recorder).setTaskCallback((task, success) -> finished.add(success)));
            FileServer.await(() -> !finished.isEmpty());
            assertTrue(manager.isFailed(malformed.getId()));
            // The recorder is shared, so this second failure adds to the earlier one.
            assertEquals(List.of("failed", "failed"), recorder.events);
            // The task callback hears false exactly once.
            assertEquals(List.of(false), finished);
        }
    }
}
