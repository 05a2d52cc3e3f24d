package com.lorradex.controller;

/** Controller of an effect container's layers. */
public interface Controller {
}
