/*
 * Reduces the latest values of several streams to one logical AND for RxUtil.allTrue; any null,
 * non-Boolean or false entry makes the result false.
 */
package com.obvimex.chimp.util;

import rx.functions.FuncN;

final class AllBooleansTrue implements FuncN<Boolean> {

    @Override
    public Boolean call(Object... args) {
        return allBooleansTrue(args);
    }

    public Boolean allBooleansTrue(Object... args) {
        if (args != null) {
            for (int current = 0; current < args.length; current++) {
                if (args[current] == null
                        || !(args[current] instanceof Boolean)
                        || !((Boolean) args[current])) {
                    return false;
                }
            }
            // Reached only when every entry was true, so an empty array also gives true.
            return true;
        } else {
            // Null input is treated as false.
            return false;
        }
    }
}
