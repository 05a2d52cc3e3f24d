package com.lorradex.request;

/** The request an AdLoadCallback answers. */
public interface AdRequest {
}
