/*
 * Mutable holder for a verification token and flag; the token has a setter but is read only
 * through its public field.
 */
package com.lorradex.ad;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 163, 1863})
public class VerifyState {
    public String token;
    public boolean verified;

    public boolean isVerified() {
        return this.verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
