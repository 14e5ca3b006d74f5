package com.ixretro.teenagerapp.entity.eventbus;

/**
 * EventBus event: the city or youth palace changed, lists reload.
 */
public class ChangeCityEventBus {
}
