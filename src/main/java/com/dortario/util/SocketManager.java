package com.dortario.util;

public class SocketManager {
}
