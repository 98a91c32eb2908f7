/*
 * Marker IVesselEvent with no fields; its type alone tells receivers which event it is.
 */
package com.obvimex.chimp.data.api.model.actions;

import com.obvimex.chimp.events.IVesselEvent;

public class RefreshNotificationsAction implements IVesselEvent {
}
