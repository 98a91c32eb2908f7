/*
 * An external web link whose constructor sets a fixed signup address; create is a plain factory
 * for it.
 */
package com.obvimex.chimp.ui.model.links;

public class SignupLink extends ExternalWebLink {
    public SignupLink() {
        this.url = "https://www.streaming.example/signup?track_id=543&from_android=1";
    }

    public static SignupLink create() {
        return new SignupLink();
    }
}
