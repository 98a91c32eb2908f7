/*
 * Lets a Block travel through an Android Parcel. It writes a presence marker, then content and
 * block as two strings. The Parcel constructor reads the marker and calls readBlock, which reads
 * the two strings in the same order writeBlock wrote them. Swapping that order would exchange the
 * two values after a round trip.
 */
package com.obvimex.chimp.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Block$$Parcelable
    implements Parcelable, ParcelWrapper<Block> {

    private Block block;
    public static final Block$$Parcelable$Creator$$3 CREATOR = new Block$$Parcelable$Creator$$3();

    public Block$$Parcelable(Parcel parcel) {
        // A marker of -1 means the wrapped Block was null and no strings follow.
        block = parcel.readInt() == -1 ?
            null : readBlock(parcel);
    }

    public Block$$Parcelable(Block block) {
        this.block = block;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (block == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBlock(block, parcel, flags);
        }
    }

    private Block readBlock(Parcel parcel) {
        Block block = new Block();
        block.content = parcel.readString();
        block.block = parcel.readString();
        return block;
    }

    private void writeBlock(Block block, Parcel parcel, int flags) {
        parcel.writeString(block.content);
        parcel.writeString(block.block);
    }

    public int describeContents() {
        return 0;
    }

    public Block getParcel() {
        return block;
    }
}
