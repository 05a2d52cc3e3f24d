package com.lorradex.poy;

import java.io.IOException;

import okhttp3.Response;

/** Opens a download: a GET of url from the given byte offset (a Range request when above 0). */
public interface IDownloadHttpService {
    Response download(String url, long offset) throws IOException;
}
