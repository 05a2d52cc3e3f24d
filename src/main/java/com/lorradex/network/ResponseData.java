package com.lorradex.network;

/** Parsed data attached to an adrequest.HttpResult. */
public class ResponseData {
}
