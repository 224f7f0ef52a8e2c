package com.privebex.zhibao.rxhttp;

/**
 * Header part of a BaseRequestEntity; the backend needs no fields in it.
 */
public class HeaderEntity {
}
