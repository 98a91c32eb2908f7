/*
 * Package-private interface that declares no members of its own.
 */
package com.obvimex.chimp.data.stores;

interface CastStore$CastContract {
}
