// Stand-in for the host's process service (com.app.process.IAppProcessApi) found through AutoService "app_process".
package com.app.process;

/** Tells whether the host app runs as a debug build. */
public interface IAppProcessApi {
    boolean isDebugMode();
}
