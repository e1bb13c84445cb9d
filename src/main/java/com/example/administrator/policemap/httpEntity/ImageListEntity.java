package com.example.administrator.policemap.httpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The names the server stored a batch of uploaded images under, in upload order.
 */
public class ImageListEntity {

    /**
     * imageList : ["1470000000000_big.png","1470000000000_small.png"]
     */

    private List<String> imageList = new ArrayList<>();

    public ImageListEntity(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
