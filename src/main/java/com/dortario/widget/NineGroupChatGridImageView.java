package com.dortario.widget;

public class NineGroupChatGridImageView {
}
