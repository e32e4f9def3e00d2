package com.dortario.common;

public class StockUser implements java.io.Serializable {
    public static class User implements java.io.Serializable {
    }
}
