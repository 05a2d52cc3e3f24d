package com.lorradex.request;

/** A request dispatched to a TimerTask: the action names the listener callback it reaches. */
public class TimerRequest {
    private final String action;
    private final long expireAt;

    public TimerRequest(String action, long expireAt) {
        this.action = action;
        this.expireAt = expireAt;
    }

    public String getAction() {
        return action;
    }

    /** When the timer this request arms runs out (ms of the app clock); 0 leaves it as it is. */
    public long getExpireAt() {
        return expireAt;
    }
}
