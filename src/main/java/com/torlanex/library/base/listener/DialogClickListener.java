package com.torlanex.library.base.listener;

public interface DialogClickListener {
}
