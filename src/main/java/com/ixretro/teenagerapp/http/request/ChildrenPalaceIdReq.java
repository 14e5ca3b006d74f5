/*
 * Holds a single childrenPalaceId, with none of the common request fields.
 */
package com.ixretro.teenagerapp.http.request;

public class ChildrenPalaceIdReq {
    public String childrenPalaceId;

    public ChildrenPalaceIdReq(String childrenPalaceId) {
        this.childrenPalaceId = childrenPalaceId;
    }
}
