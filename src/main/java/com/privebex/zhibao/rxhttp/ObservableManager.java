/*
 * Offers one shared instance through the holder idiom, so the JVM creates it on first use of
 * getInstance. Each getLoginRequestEntity call builds a new entity whose header and data are
 * separate fresh HeaderEntity objects.
 */
package com.privebex.zhibao.rxhttp;

public class ObservableManager {

    public static class SingletonHolder {
        public static final ObservableManager INSTANCE = new ObservableManager();

        private SingletonHolder() {
        }
    }

    public static ObservableManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 往Observable中添加统一的值，可以通过静态方法添加
     */
    public BaseRequestEntity<HeaderEntity> getLoginRequestEntity() {
        BaseRequestEntity<HeaderEntity> entity = new BaseRequestEntity<>();
        entity.setHeader(new HeaderEntity());
        entity.setData(new HeaderEntity());
        return entity;
    }
}
