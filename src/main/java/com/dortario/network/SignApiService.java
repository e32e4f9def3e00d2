package com.dortario.network;

public class SignApiService {
    public void editAttendanceGroup(java.util.HashMap<java.lang.String,java.lang.Object> arg0) {
    }
    public void addAttendanceGroup(java.util.HashMap<java.lang.String,java.lang.Object> arg0) {
    }
}
