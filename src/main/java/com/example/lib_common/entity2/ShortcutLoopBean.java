/*
 * Holds a loop's data id, name and image as private strings behind getters and setters, storing
 * and returning each value unchanged without any checks.
 */
package com.example.lib_common.entity2;

public class ShortcutLoopBean {

    private String loopDataId;
    private String loopName;
    private String loopImage;

    public String getLoopDataId() {
        return loopDataId;
    }

    public void setLoopDataId(String loopDataId) {
        this.loopDataId = loopDataId;
    }

    public String getLoopName() {
        return loopName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

    public String getLoopImage() {
        return loopImage;
    }

    public void setLoopImage(String loopImage) {
        this.loopImage = loopImage;
    }
}
