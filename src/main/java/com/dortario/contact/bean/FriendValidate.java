/*
 * Holds one friend request for reading: the sender's picture and name, the message text and an int
 * status. It has getters only, with no setters or constructor.
 */
package com.dortario.contact.bean;

import java.io.Serializable;

public class FriendValidate implements Serializable {
    private String head_pic;
    private String real_name;
    private String msg_text;
    private int status;

    public String getHead_pic() {
        return head_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getMsg_text() {
        return msg_text;
    }

    public int getStatus() {
        return status;
    }
}
