package com.dortario.widget.imageupload;

public class ImageUploadView {
}
