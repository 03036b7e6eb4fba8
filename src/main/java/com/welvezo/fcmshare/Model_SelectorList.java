/*
 * Holds one stored message row (id, heading, text, count), serializable so it can travel as an
 * Intent extra.
 */
package com.welvezo.fcmshare;

import java.io.Serializable;

public class Model_SelectorList implements Serializable{
    String id;
    String head;
    String msg;
    int count;

    Model_SelectorList(String id, String head, String msg, int count){
            this.id = id;
            this.head = head;
            this.msg = msg;
            this.count = count;
    }
}
