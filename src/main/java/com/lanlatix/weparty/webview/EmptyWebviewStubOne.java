package com.lanlatix.weparty.webview;

/** 空的占位类 */
public final class EmptyWebviewStubOne {
}
