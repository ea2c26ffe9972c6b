/*
 * Single-method callback that passes an id, a name and a posted_id to its listener.
 */
package com.selleno.aventon.modules.found;

public interface OnReplyWordListener {

    void onReplyWord(String id, String name, String posted_id);
}
