// Stand-in for comScore's TransmissionMode (com.comscore.utils), which is not served.
package com.comscore.utils;

public enum TransmissionMode {
    DEFAULT
}
