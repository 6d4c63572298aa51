/*
 * Holds a Msg of title and content plus a separate messageV string.
 */
package com.example.lib_common.entity;

/**
 * 广播消息--用来表示广播消息
 */
public class RmBroadcastBean {
    public Msg message;
    public String messageV;
    public static class Msg{
        public String title;
        public String content;

        /**
         * Stores actionTitle as title and actionMsg as content.
         */
        public Msg(String actionTitle,String actionMsg){
            this.title=actionTitle;
            this.content=actionMsg;
        }
    }

}
