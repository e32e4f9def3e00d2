package com.dortario.common;

/**
 * A row under the company settings: a plain entry (name and type, e.g. the data export), or the
 * cloud disk with its total, bought, available, used and free space (G) and the days bought.
 */
public class CloudBuyInfo implements java.io.Serializable {
    private String name;
    private int type;
    private float totalSpace;
    private float buySpace;
    private float availableSpace;
    private float usedSpace;
    private int buyDay;
    private float freeSpace;

    public CloudBuyInfo(String arg0, int arg1) {
        this.name = arg0;
        this.type = arg1;
    }
    public CloudBuyInfo(float arg0, float arg1, float arg2, float arg3, int arg4, String arg5, int arg6, float arg7) {
        this.totalSpace = arg0;
        this.buySpace = arg1;
        this.availableSpace = arg2;
        this.usedSpace = arg3;
        this.buyDay = arg4;
        this.name = arg5;
        this.type = arg6;
        this.freeSpace = arg7;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public float getTotalSpace() {
        return totalSpace;
    }

    public float getAvailableSpace() {
        return availableSpace;
    }
}
