package com.ixretro.teenagerapp.entity;

/**
 * EventBus event: the team/match screens above the poster close themselves.
 */
public class KillMatchEventBus {
}
