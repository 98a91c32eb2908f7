/*
 * An embedded web link with a preset title and the /account path. create() is shorthand for the
 * constructor.
 */
package com.obvimex.chimp.ui.model.links;

public class AccountLink extends EmbeddedWebLink {
    public AccountLink () {
        this.title = "Account Settings";
        this.path = "/account";
    }

    public static AccountLink create() {
        return new AccountLink();
    }
}
