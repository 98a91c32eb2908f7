/*
 * Immutable title and message pair that buildMessaging produces for showing an error to the user.
 */
package com.obvimex.chimp.data.api;

public class VesselErrorMessaging
{
    public final String title;
    public final String message;

    public VesselErrorMessaging(String title, String message)
    {
        this.title = title;
        this.message = message;
    }
}
