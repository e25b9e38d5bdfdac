/*
 * Tests how the main presenter handles three failing or empty loads: an error reported by the
 * server, an empty list, and an HTTP 404. A fake MainView counts the showLoadingDialog and
 * hideLoading calls and keeps every list given to queryJsonSuccess. Each test starts a request and
 * waits until hideLoading has been called once, because that call marks the end of the request. It
 * then checks the lists the view received and the toast text.
 */
package com.ixrotra.wallpaper10.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixrotra.wallpaper10.AppCase;
import com.ixrotra.wallpaper10.entitys.Audio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import dataserver.DataServer;

public class MainPresenterTest extends AppCase {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the empty.json
     * written in one test does not reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * An empty list here proves that queryJsonSuccess was never called.
     */
    private final List<List<Audio>> shown = new ArrayList<>();
    private int loadingShown;
    private int loadingHidden;

    private final MainPresenter presenter = new MainPresenter(new MainView() {
        @Override
        public void queryJsonSuccess(List<Audio> audioList) {
            shown.add(audioList);
        }

        @Override
        public void showLoadingDialog() {
            loadingShown++;
        }

        @Override
        public void hideLoading() {
            loadingHidden++;
        }
    });

    @Test
    public void anUnknownDataIdToastsTheServersMessageAndShowsNothing() throws Exception {
        // The field is set directly so that requestDataUrl asks for a data id that the server
        // answers with an error message instead of a list.
        presenter.dataUrl = "http://resource.example/data/getOssUrlByDataId?dataId=UNKNOWN";
        presenter.requestDataUrl();
        until(() -> loadingHidden == 1);

        assertEquals("数据不存在", toast());
        // Exactly one show call means the presenter raised the loading dialog once before making
        // the request.
        assertEquals(1, loadingShown);
        assertEquals(0, shown.size());
    }

    @Test
    public void anEmptyListNeverReachesTheView() throws Exception {
        File empty = folder.newFile("empty.json");
        Files.write(empty.toPath(), "[]".getBytes());
        // A second server is rooted at the temporary folder so that the response body is exactly
        // "[]".
        DataServer other = new DataServer(folder.getRoot());
        presenter.loadAudioList(other.base() + "/empty.json");
        until(() -> loadingHidden == 1);
        // The server is stopped only after hideLoading has fired, so it cannot close while the
        // request is still running.
        other.stop();

        assertEquals(0, shown.size());
        // An empty list is dropped quietly: the view gets nothing and no toast appears.
        assertNull(toast());
    }

    @Test
    public void anUnreachableListToastsTheFailure() throws Exception {
        presenter.loadAudioList(server.base() + "/oss/none.json");
        until(() -> loadingHidden == 1);

        assertEquals(0, shown.size());
        // The failure toast carries the HTTP status line of the missing file.
        assertEquals("HTTP 404 Not Found", toast());
    }
}
