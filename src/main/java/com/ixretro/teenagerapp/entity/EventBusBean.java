/*
 * Carries an int type, an int action and a payload of any type.
 */
package com.ixretro.teenagerapp.entity;

public class EventBusBean<T> {
    /**
     * The -1 defaults are always overwritten, since the only constructor assigns all three fields.
     */
    public int type = -1;
    public int action = -1;
    public T t;

    public EventBusBean(int type, int action, T t) {
        this.type = type;
        this.action = action;
        this.t = t;
    }
}
