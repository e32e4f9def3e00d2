package com.dortario.common;

public class MessageEntity {
}
