package com.lorradex.network;

/** A prepared call waiting in a {@link RequestDispatcher}'s queue. */
public interface HttpProtocol {
    Request getRequest();
}
