/*
 * Runtime-visible annotation carrying a layout resource id for a view class.
 */
package com.obvimex.chimp.ui.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LayoutResource {
    int value();
}
