package com.lorradex.loader;

import java.util.concurrent.ExecutorService;

/**
 * Hands the pipeline an executor each time it is asked; null means the pipeline's own.
 */
public interface ExecutorConfig {
    ExecutorService getExecutor();
}
