/*
 * Holds an image path and an isNetPicture flag in public fields.
 */
package com.dortario.common;

public class ImageItem implements java.io.Serializable {
    public boolean isNetPicture;
    public String imagePath;
}
