package com.torlanex.library.core.common;

public class JKitToast {
}
