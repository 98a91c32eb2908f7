// Stand-in for comScore's StreamSenseEventType (com.comscore.streaming), which is not served.
package com.comscore.streaming;

public enum StreamSenseEventType {
    PLAY, PAUSE, END, BUFFER
}
