package com.torlanex.library.base.baiduasr;

public class VoiceLayout {
}
