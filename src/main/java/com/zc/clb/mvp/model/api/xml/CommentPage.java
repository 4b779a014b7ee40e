/*
 * Maps an XML root element named epay to a return code and message using Simple XML annotations.
 */
package com.zc.clb.mvp.model.api.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets parsing skip any child elements or attributes besides the two that are
 * mapped.
 */
@Root(name = "epay", strict = false)
public class CommentPage {

    @Element(name = "retcode")
    private String retcode;

    @Element(name = "retmsg")
    private String retmsg;

    /**
     * Empty constructor lets the XML parser create the object before filling the private fields by
     * reflection.
     */
    public CommentPage() {
    }

    public CommentPage(String retcode, String retmsg) {
        this.retcode = retcode;
        this.retmsg = retmsg;
    }

    @Override
    public String toString() {
        // Quotes both values, so a null field prints as 'null'.
        return "CommentPage{" +
                "retcode='" + retcode + '\'' +
                ", retmsg='" + retmsg + '\'' +
                '}';
    }
}
