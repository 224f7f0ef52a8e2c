/*
 * Declares an empty class with no fields or methods.
 */
package com.privebex.zhibao.bean;

public class ShareBean {
}
