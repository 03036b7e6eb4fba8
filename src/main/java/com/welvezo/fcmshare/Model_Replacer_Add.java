/*
 * Carries one replaceable piece of a message; Share_Message uses id as a flag, 0 for pending and 1
 * for filled.
 */
package com.welvezo.fcmshare;

import java.io.Serializable;

public class Model_Replacer_Add implements Serializable {
    int id;
    String head;
    String msg;

    Model_Replacer_Add(int id, String head, String msg){
        this.id = id;
        this.head = head;
        this.msg = msg;
    }
}
