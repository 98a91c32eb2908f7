package com.obvimex.chimp.data.api.model.capture;

import com.obvimex.chimp.core.util.ObjectUtil;

/**
 * Names one capture session on the device, from recording through upload. It is sent with the
 * upload as the metadata's localCaptureId, so local files can be matched to the posted capture.
 */
public class CaptureId {
    public String id;

    /**
     * A new session with a fresh random id.
     */
    public CaptureId() {
        // A new id for every session, so CaptureIds made this way differ from one another.
        this(ObjectUtil.randomId());
    }

    public CaptureId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // Equal by id string, null ids included, so a CaptureId rebuilt from the stored string
        // matches the original.
        return this == o || o instanceof CaptureId && ObjectUtil.equalsNullSafe(id, ((CaptureId) o).id);
    }

    @Override
    public int hashCode() {
        // The hash follows the mutable id, so changing id while the object is a map key breaks
        // lookups.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
