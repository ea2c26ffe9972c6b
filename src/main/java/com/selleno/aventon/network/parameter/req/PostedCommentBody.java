/*
 * Builds a comment or reply on a post. The constructor takes content, postedId, remarkId and
 * toRemarkId in that order; all are strings, so a swapped id still compiles.
 */
package com.selleno.aventon.network.parameter.req;

public class PostedCommentBody {
    public String content;
    public String postedId;     //	发布表  ID
    public String remarkId;  //            被回复人  ID
    public String toRemarkId;      //            回复人ID


    public PostedCommentBody(String content, String postedId, String remarkId, String toRemarkId) {
        this.content = content;
        this.postedId = postedId;
        this.remarkId = remarkId;
        this.toRemarkId = toRemarkId;
    }
}
