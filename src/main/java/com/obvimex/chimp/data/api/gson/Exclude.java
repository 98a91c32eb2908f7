/*
 * Field marker that AnnotationExclusionStrategy looks for; runtime retention is what lets Gson see
 * it through reflection.
 */
package com.obvimex.chimp.data.api.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Exclude {
}
