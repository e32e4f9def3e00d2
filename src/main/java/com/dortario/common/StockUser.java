package com.dortario.common;

public class StockUser {
    public static class User {
    }
}
