/*
 * Static helpers that add or remove observers on a list owned by the caller and deliver one event
 * to each listed observer.
 */
package com.privebex.zhibao.receiver;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {

    public static <T> void notifyObservers(List<Observer<T>> observers,T t){
        if(observers==null||observers.isEmpty()){
            return;
        }
        // Iterating over a copy lets an observer register or unregister during onEvent without a
        // ConcurrentModificationException.
        ArrayList<Observer<T>>obs=new ArrayList<Observer<T>>(observers.size());
        obs.addAll(observers);
        for (Observer<T> ob:obs){
            ob.onEvent(t);
        }
    }

    public static <T> void registerObservers(List<Observer<T>> observers,Observer<T> observer,boolean register){
        if (observers==null||observer==null){
            return;
        }
        if (register){
            observers.add(observer);
        }else {
            // List.remove drops only the first equal entry, so an observer added twice needs two
            // removals.
            observers.remove(observer);
        }
    }
}
