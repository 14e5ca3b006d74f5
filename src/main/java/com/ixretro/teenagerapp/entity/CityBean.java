/*
 * Place record with a code, a name, and the parent_code of the place that contains it.
 */
package com.ixretro.teenagerapp.entity;

public class CityBean {
    public String code;
    public String name;
    public String parent_code;
}
