package com.obvimex.chimp.data.annotations;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Qualifies the preference that holds the signed-in user's API token.
 */
@Qualifier
@Retention(RUNTIME)
public @interface UserToken {
}
