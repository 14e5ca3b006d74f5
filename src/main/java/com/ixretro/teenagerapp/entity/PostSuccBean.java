package com.ixretro.teenagerapp.entity;

/**
 * An answer that carries only its code and message.
 */
public class PostSuccBean extends BaseBean {
}
