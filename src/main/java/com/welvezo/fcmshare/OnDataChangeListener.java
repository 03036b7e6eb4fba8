/*
 * Callback reporting an adapter row position and an action flag.
 */
package com.welvezo.fcmshare;

public interface OnDataChangeListener {
    void onDataChanged_POS(int pos,int flag);
}
