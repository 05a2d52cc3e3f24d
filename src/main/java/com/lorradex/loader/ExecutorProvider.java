/*
 * Declares one getter that supplies an ExecutorService.
 */
package com.lorradex.loader;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor();
}
