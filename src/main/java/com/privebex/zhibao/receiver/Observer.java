/*
 * Generic serializable callback notified with a single event value of type T.
 */
package com.privebex.zhibao.receiver;

import java.io.Serializable;

/**
 * 观察者接口
 */

public interface Observer<T> extends Serializable {
    public void onEvent(T t);
}
