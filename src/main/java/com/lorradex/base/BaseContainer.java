package com.lorradex.base;

/** Base of the effect containers. */
public class BaseContainer {
}
