/*
 * Holds a message with success and total counts, each a nullable Integer.
 */
package com.example.lib_common.entity2;

public class SaveResultBean {

    public String message;
    public Integer successCount;
    public Integer totalCount;
}
