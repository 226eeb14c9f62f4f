/*
 * Enum pairing four outcomes with service status code strings, read through getValue().
 */
package com.valnevex.svnkit.util;

@Deprecated
public enum SvnMessage {

    SUCCESS("PX1001"),
    DEFEATED("PX2001"),
    FILENAMEEMPTY("PX2005"),
    FILENOTFOUND("PX2006");

    private String value;

    private SvnMessage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
