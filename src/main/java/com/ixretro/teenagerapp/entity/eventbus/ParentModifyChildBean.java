package com.ixretro.teenagerapp.entity.eventbus;

/**
 * EventBus event: a parent changed a child's data, the parent page reloads.
 */
public class ParentModifyChildBean {
}
